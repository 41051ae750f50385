/*
 * When create runs, this initializer binds 13 route names to fragment module classes in
 * RouterRegistry and then returns whatever the base initializer's create returns. Several names
 * share one class, and ToolFragmentModule takes 9 of them, so the pages are told apart by the
 * registry keys, not by the classes. getWeight, buildKey and shouldRegister only return constants.
 * onQfqSdkInitSuccess does nothing.
 */
package gartabex.wdukvacgt7.rrxpqr1.init;

import android.content.Context;

import module.fragment.CodeFragmentModule;
import module.fragment.StyleFragmentModule;
import module.fragment.ToolFragmentModule;
import module.fragment.WeightFragmentModule;

import router.RouterRegistry;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.bean.QfqSdkInfo;

public class SdkRouterInitializer extends QfqBaseInitializer<Void> {

    /**
     * All routes are registered before super.create runs. QFQ_IDENTIFY and QFQ_AI both resolve to
     * StyleFragmentModule.
     */
    @Override
    public Void create(Context context) {
        // 注册页面
        RouterRegistry.register("QFQ_IDENTIFY", StyleFragmentModule.class);
        getWeight();
        RouterRegistry.register("QFQ_GENERATE_QR_CODE", CodeFragmentModule.class);
        RouterRegistry.register("QFQ_AI", StyleFragmentModule.class);
        RouterRegistry.register("QFQ_SCAN_AUDIT", ToolFragmentModule.class);
        getWeight();
        RouterRegistry.register("QFQ_DAILY_TOOL", ToolFragmentModule.class);
        RouterRegistry.register("QFQ_DAILY_TOOL_2", ToolFragmentModule.class);
        RouterRegistry.register("QFQ_DAILY_TOOL_3", ToolFragmentModule.class);
        RouterRegistry.register("QFQ_MEASURE_TOOL", ToolFragmentModule.class);
        getWeight();
        RouterRegistry.register("QFQ_MEASURE_TOOL_ITEM", ToolFragmentModule.class);
        RouterRegistry.register("QFQ_TOOL_INDEX", ToolFragmentModule.class);
        // QFQ_INDEX is the only route bound to WeightFragmentModule, and QFQ_GENERATE_QR_CODE is
        // the only route bound to CodeFragmentModule.
        RouterRegistry.register("QFQ_INDEX", WeightFragmentModule.class);
        RouterRegistry.register("QFQ_IDENTIFY_AUDIT", ToolFragmentModule.class);
        getWeight();
        RouterRegistry.register("QFQ_AI_AUDIT", ToolFragmentModule.class);
        return super.create(context);
    }

    public static boolean shouldRegister(long first, boolean flag, long second, int index) {
        return true;
    }

    public static double getWeight() {
        return 0.7054988077298535D;
    }

    public static String buildKey(String first, String second, String third, long seed) {
        return "bipsofiha";
    }

    /**
     * 初始化成功
     *
     * @param qfqSdkInfo 初始化信息
     */
    @Override
    public void onQfqSdkInitSuccess(QfqSdkInfo qfqSdkInfo) {

    }

}
