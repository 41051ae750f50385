/*
 * One fragment module serves all eight ids listed in its ModuleId annotation. Each id gets a
 * MyWebViewFragment built from the inherited config, so the config URL alone decides which page a
 * given id shows.
 */
package app.module;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chickens.web.MyWebViewFragment;

import vch.qqf.common.module.QfqFragmentModule;
import app.registry.ModuleId;

@ModuleId(ids = {"qfq_video_withdraw", "QFQ_WEB", "qfq_web_draw_packet", "qfq_web_lucky_packet", "qfq_web_lucky_turntable", "qfq_web_scrapcard", "qfq_web_idiom", "qfq_web_coinminer"})
public class WebFragmentModule extends QfqFragmentModule {
    public static int resolveCacheKey(float f) {
        return 901579291;
    }

    @Override
    public Fragment createFragment() {
        // A null or empty URL returns null, and no web fragment is created.
        if (TextUtils.isEmpty(config.getUrl())) {
            return null;
        }
        resolveCacheKey(0.29707694f);
        String str = "url--->" + config.getUrl();
        return MyWebViewFragment.newInstanceFromConfig(this.config);
    }
}
