/*
 * Fills a vertical list with QaItem entries parsed from a bundled JSON asset, chosen by the type
 * passed to newInstance. onCreateView reads the type from the arguments, binds the RecyclerView
 * and then loads the data, so the view is bound before loadData uses it.
 */
package app.identify.tool;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.toolkit.CallbackDefaults;
import app.toolkit.RequestBuilder;
import app.ui.fragment.BaseFragment;
import app.misc.model.QaItem;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.measuretool.ui.ToolDetailInfoAdapter;
import app.tools.identify.AppResources;

/**
 * 工具详细说明页面
 */
public class ToolDetailFragment extends BaseFragment {

    private int type;
    private RecyclerView recyclerView;

    public static ToolDetailFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ToolDetailFragment fragment = new ToolDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_tool_detail_info;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Defaults to -1 when the key is absent, which matches neither asset.
            type = getArguments().getInt("type", -1);
        }

        bindViews();

        loadData();
    }

    private void bindViews() {
        recyclerView = findViewById(AppResources.id.rv_content);
    }

    private void loadData() {
        // 根据不同工具类型显示不同内容
        String dataPath = "";
        // Type 4 and type 3 each select an asset. Any other type leaves the path empty, so nothing
        // is read and the adapter receives null.
        if (type == 4) {
            dataPath = "data/gradienterData.json";
        } else if (type == 3) {
            dataPath = "data/compassData.json";
        }
        List<QaItem> data = null;
        if (!StringUtils.isEmpty(dataPath)) {
            String assetJson = CallbackDefaults.readAssetFile(dataPath);
            // The TypeToken carries the generic List<QaItem> type, which a plain class literal
            // can't express.
            data = RequestBuilder.fromJsonType(assetJson, new TypeToken<List<QaItem>>() {
            }.getType());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 15 dp spacing is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(15), 1, false));
        ToolDetailInfoAdapter adapter = new ToolDetailInfoAdapter(data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }
}
