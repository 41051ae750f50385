package router;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.module.ModuleInfo;
import app.registry.ModuleId;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.module.QfqFragmentModule;

/**
 * The route table: module name (QfqModuleConfig.getName(), e.g. QFQ_INDEX) to the route module
 * class that makes its page. The SDK's initializer registers its modules by hand
 * (SdkRouterInitializer); the app's modules name their routes with @ModuleId or @ModuleInfo and
 * are listed in ANNOTATED, the list an annotation processor would write. A listed module that is
 * not in the build is skipped, so its routes stay unknown.
 */
public final class RouterRegistry {

    private static final String TAG = "RouterRegistry";

    /** The app's annotated route modules. */
    static final String[] ANNOTATED = {
            "app.module.RedPacketGroupModule",
            "app.module.SettingModule",
            "app.module.WebFragmentModule",
            "app.drametro.DrameTroModule",
            "app.drametro.DrameTroGuideModule",
    };

    private static final Map<String, Class<? extends IQfqModule>> routes = new ConcurrentHashMap<>();
    private static volatile boolean annotatedLoaded;

    private RouterRegistry() {
    }

    public static void register(String name, Class<? extends IQfqModule> module) {
        if (!TextUtils.isEmpty(name) && module != null) {
            routes.put(name, module);
        }
    }

    /**
     * The module class registered for a route name, or null.
     */
    public static Class<? extends IQfqModule> get(String name) {
        loadAnnotated();
        return TextUtils.isEmpty(name) ? null : routes.get(name);
    }

    /**
     * A new module for the config's route name, holding the config; null for an unknown name.
     */
    public static IQfqModule create(QfqModuleConfig config) {
        Class<? extends IQfqModule> type = config == null ? null : get(config.getName());
        if (type == null) {
            return null;
        }
        try {
            IQfqModule module = type.getDeclaredConstructor().newInstance();
            if (module instanceof QfqFragmentModule) {
                ((QfqFragmentModule) module).setConfig(config);
            }
            return module;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot create " + type.getName(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadAnnotated() {
        if (annotatedLoaded) {
            return;
        }
        synchronized (RouterRegistry.class) {
            if (annotatedLoaded) {
                return;
            }
            for (String name : ANNOTATED) {
                Class<?> type;
                try {
                    type = Class.forName(name);
                } catch (ClassNotFoundException | LinkageError e) {
                    continue;
                }
                if (!IQfqModule.class.isAssignableFrom(type)) {
                    continue;
                }
                String[] ids = null;
                ModuleId moduleId = type.getAnnotation(ModuleId.class);
                if (moduleId != null) {
                    ids = moduleId.ids();
                }
                ModuleInfo moduleInfo = type.getAnnotation(ModuleInfo.class);
                if (moduleInfo != null) {
                    ids = moduleInfo.ids();
                }
                if (ids != null) {
                    for (String id : ids) {
                        routes.putIfAbsent(id, (Class<? extends IQfqModule>) type);
                    }
                }
            }
            annotatedLoaded = true;
        }
    }
}
