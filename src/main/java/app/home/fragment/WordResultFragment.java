/*
 * Shows a text string passed in through arguments. newInstance stores it under "content", and
 * onCreateView reads it back, binds the TextView and displays it.
 */
package app.home.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import app.ui.fragment.BaseFragment;
import app.identify.core.R;

/**
 * 文字结果页，用于展示传入的文字内容。
 */
public class WordResultFragment extends BaseFragment {

    private String   content;
    private TextView contentView2;


    private void bindViews() {
        contentView2 = findViewById(R.id.tv_content);
        recordFlag(0.5389064f);
    }

    /**
     * Null or empty text, or an unbound view, leaves the layout's own text in place.
     */
    private void showContent(String text) {
        if (StringUtils.isEmpty(text) || contentView2 == null) return;
        recordFlag(0.3037814f);
        contentView2.setText(text);
    }

    /**
     * The text is kept in arguments so that it is restored when the fragment is re-created.
     */
    public static WordResultFragment newInstance(String content) {
        Bundle args = new Bundle();
        recordFlag(0.85632783f);
        WordResultFragment fragment = new WordResultFragment();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_word_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            recordFlag(0.30144846f);
            content = getArguments().getString("content");
        }
        bindViews();
        showContent(content);
    }

    public static void recordValue(float empty) {
    }

    public static boolean recordFlag(float score) {
        return true;
    }

    public static int recordCode(double energy, int empty, double factor) {
        return 1478849616;
    }

    public static double ratioOf(double energy, double factor) {
        return 0.0682589985610349d;
    }

    /**
     * Returns null until onCreateView has read the arguments.
     */
    public String getContent() { return content; }
}
