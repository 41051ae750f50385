/*
 * A pager shell with bottom tabs: it inflates qfq_pager, keeps its ModuleTabBar and delegates tab
 * state and module lookups to that bar. setupPager has to run before the module queries, because
 * it initializes the shared WechatManager and feeds its modules into the tab bar. Lookups by
 * index, name or url suffix all go through the tab bar's data.
 */
package ads.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.core.ads.R;

import java.util.List;

import wechat.WechatManager;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;

public class QfqPagerView extends RelativeLayout {
    private final ModuleTabBar bottomTabView;
    private final WechatManager moduleManager;

    public QfqPagerView(Context context) {
        this(context, null);
    }

    public QfqPagerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // A shared instance from getInstance(); setupPager calls init on it with the caller's
        // context.
        moduleManager = WechatManager.getInstance();

        LayoutInflater.from(context).inflate(R.layout.qfq_pager, this);
        bottomTabView = findViewById(R.id.bottom_tab_view);
    }

    public ModuleTabBar getBottomTabView() {
        return bottomTabView;
    }

    public int getCurPageIndex() {
        return bottomTabView.getCurPageIndex();
    }

    public ModuleTabBar.OnTabSelectedListener getOnTabSelectedListener() {
        return bottomTabView.getOnTabSelectedListener();
    }

    public int getPageSize() {
        return bottomTabView.getTabSize();
    }

    public void setCurPage(int index) {
        bottomTabView.setCurPosition(index);
    }

    public void setOnTabSelectedListener(ModuleTabBar.OnTabSelectedListener listener) {
        bottomTabView.setOnTabSelectedListener(listener);
    }

    public void setupPager(Context context) {
        moduleManager.init(context);

        List<IQfqModule> modules = moduleManager.getModules();
        // With zero or one module the tab bar is hidden and the fragment container loses its
        // padding; the module list, even if null, is still passed to setData.
        if (null == modules || modules.size() <= 1) {
            bottomTabView.setVisibility(GONE);
            findViewById(R.id.fragment_container).setPadding(0, 0, 0, 0);
        }
        bottomTabView.setData(moduleManager.getModules());
    }

    public IQfqModule findModuleByUrl(String url) {
        return bottomTabView.findModuleByName(url);
    }

    public int indexOfUrl(String url) {
        // A null or empty url matches no page.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        final int size = getPageSize();
        for (int i = 0; i < size; i++) {
            QfqModuleConfig config = getModuleAt(i).getConfig();
            // Suffix match where the lowest index wins: url "main" matches a config url of
            // "tab/main" and also one of "domain".
            if (!TextUtils.isEmpty(config.getUrl()) && config.getUrl().endsWith(url)) {
                return i;
            }
        }
        return -1;
    }

    public int findTmpPos(String moduleUrl) {
        IQfqModule module = bottomTabView.findModuleByName(moduleUrl);
        // -1 covers both a missing module and a module without a config.
        if (null == module || null == module.getConfig()) {
            return -1;
        } else {
            return module.getConfig().getTmpPos();
        }
    }

    public IQfqModule getModuleAt(int pos) {
        return bottomTabView.getModule(pos);
    }
}
