/*
 * Reads a JSON list of entries from the bundled asset chicken_verify/data.json, decodes an icon
 * drawable for each entry from its asset path, and shows the entries in a list. Reading and
 * decoding run on an IO thread. This happens once when the view is created and again on each
 * button press, and each successful load replaces the adapter's items.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.LocalHtmlAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.ui.fragment.BaseFragment;

import app.ads6.DeviceUtils;

import app.key.AssetReader;

import vch.qfq.raise_chicken_lib.R;

/***
 * 加载 assets 中的本地 html 列表
 */
public class VerifyLocalHtmlFragment extends BaseFragment {


    private RecyclerView rvContent;
    private LocalHtmlAdapter adapter;

    public VerifyLocalHtmlFragment() {
    }

    public static VerifyLocalHtmlFragment newInstance() {
        VerifyLocalHtmlFragment fragment = new VerifyLocalHtmlFragment();
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_verify_local_html;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Sets the activity's status bar style when this screen's view is created.
        DeviceUtils.setStatusBarStyle(getActivity(), true, null, true);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 12dp of spacing between list rows.
        rvContent.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(12), RecyclerView.HORIZONTAL, false));
        adapter = new LocalHtmlAdapter(getContext());
        rvContent.setAdapter(adapter);
        ((Button) findViewById(R.id.btn)).setOnClickListener((View v) -> {
            onBtnClick(v);
        });
        loadHtmlList();
    }

    private void onBtnClick(View v) {
        loadHtmlList();
    }

    public void loadHtmlList() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<LocalHtmlBean>>() {
            @Override
            public void onFail(java.lang.Throwable t) {
                // Any exception thrown while reading or parsing shows a toast and keeps the list
                // that is already shown.
                ToastUtils.showShort("获取失败");
            }

            @Override
            public List<LocalHtmlBean> doInBackground() throws Throwable {
                String json = AssetReader.readAsset(getContext(), "chicken_verify/data.json");
                // TypeToken carries the generic List<LocalHtmlBean> type to Gson so each element
                // is parsed as a LocalHtmlBean.
                List<LocalHtmlBean> localHtmlBeanList = GsonUtils.fromJson(json, new TypeToken<List<LocalHtmlBean>>() {
                }.getType());
                if (localHtmlBeanList != null) {
                    for (LocalHtmlBean localHtmlBean : localHtmlBeanList) {
                        // Null entries and entries without an icon path get no drawable, but they
                        // stay in the returned list.
                        if (localHtmlBean == null || StringUtils.isEmpty(localHtmlBean.getIconUrl())) {
                            continue;
                        }
                        // Icons are decoded here on the IO thread, so the adapter receives ready
                        // drawables.
                        Drawable drawable = loadIcon(localHtmlBean.getIconUrl());
                        if (drawable != null) {
                            localHtmlBean.setIconDrawable(drawable);
                        }
                    }
                }
                // A null list from the parser is passed on, and onSuccess then leaves the adapter
                // unchanged.
                return localHtmlBeanList;
            }

            @Override
            public void onSuccess(List<LocalHtmlBean> result) {
                if (result != null) {
                    if (adapter != null) {
                        adapter.setHtmlBeans(result);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Treats the icon path as a file inside the app's assets. Try-with-resources closes the
     * stream, and an IOException returns null, so that entry keeps no drawable.
     */
    private Drawable loadIcon(String url) {
        try (InputStream is = getContext().getAssets().open(url + "")) {
            Drawable drawable = Drawable.createFromStream(is, null);
            return drawable;
        } catch (IOException e) {
            return null;
        }
    }

}
