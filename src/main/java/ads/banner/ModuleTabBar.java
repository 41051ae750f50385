/*
 * Shows a horizontal bar of bottom tabs, one for each module passed to setData. Each tab is
 * inflated once into a TabViewHolder cached by index in tabViews, then bound from its module's
 * config: icon, tint, title colour, size and click handlers. A click on a tab's content, icon or
 * title goes through onTabClick to selectTab. selectTab deselects the old module, selects the new
 * one, notifies the listener, reports statistics when online, rebinds both tabs and tracks
 * curPageIndex. Red dots and tip bubbles come from a TipInfo per tab, fetched from the manager
 * singleton, and tipHelpers keeps one CounterStore per index while its tip exists.
 */
package ads.banner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.StringUtils;

import ads.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.DeviceStatus;
import app.ads.DimenUtils;

import tips.CounterStore;

import wechat.WechatManager;

import tabs.TipInfo;

import app.crypto.StringFogHelper;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqResourceUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class ModuleTabBar extends LinearLayout {

    /**
     * Holders keyed by tab index. setData clears it and getTabView fills it lazily, and refreshTab
     * and setDotState do nothing for an index that has no holder.
     */
    private final SparseArray<TabViewHolder> tabViews;
    /**
     * Starts empty and is replaced by the list given to setData. A position in this list is the
     * tab index used by every method here.
     */
    private List<IQfqModule> modules;
    /**
     * Index of the current module. setData sets it from the saved position, and after that only a
     * selectTab on a module whose action is not 1 changes it.
     */
    private int curPageIndex;
    private OnTabSelectedListener listener;
    /**
     * Created lazily in updateTip. While it is still null, every focus gain re-runs refreshTabDot
     * for all tabs.
     */
    private SparseArray<CounterStore> tipHelpers;

    /**
     * Chooses between the 72dp and 49dp bar heights. It is read from the manager in setData, so it
     * stays false until then.
     */
    private boolean largeTabs;
    /**
     * Starts true and is set false only in setData, when a module's ext map holds Boolean false
     * under the decrypted key. It then selects the no-clip item layout and the size-on-select
     * rules in bindTab.
     */
    private boolean clipChildren;
    private int tabHeight;
    /**
     * Runs after a tab becomes current, when the tip says to show a dot and the config allows it.
     * It hides a dot that has text and nulls dotText so later refreshTabDot runs skip the dot
     * text. It detaches any tip bubble, and when persist is set it stores the TipInfo as JSON
     * under a decrypted prefix plus tag, or plus name when tag is empty.
     */
    private void updateTabDot(int index, QfqModuleConfig config) {
        TipInfo tipInfo = WechatManager.getInstance().getTabConfig(config.getUrl(), config.getName());

        if (tipInfo != null && tipInfo.showDot && config.isShowTabDot()) {
            if (tipInfo.dotText != null) {
                setDotState(index, View.GONE);
                tipInfo.dotText = null;
            }
            // Passing false detaches this index's CounterStore and drops it from tipHelpers.
            if (!TextUtils.isEmpty(tipInfo.tipText)) {
                updateTip(index, tipInfo, false);
            }

            //更新缓存
            if (tipInfo.persist) {
                // For example, an empty tag and the name "home" give a key ending in "home".
                String name = TextUtils.isEmpty(tipInfo.tag) ? tipInfo.name : tipInfo.tag;
                QfqPreferencesUtil.putString(getContext(), StringFogHelper.decrypt(new byte[]{},
                        new byte[]{}) + name, QfqStringUtil.toJson(tipInfo));
            }
        }
    }

    private void onImageClick(int index, View view) {
        onTabClick(index);
    }

    public interface OnTabSelectedListener {
        /**
         * 选中Tab
         *
         * @param index 索引
         */
        void onTabSelected(int index);
    }

    /**
     * The views are looked up by fixed ids. constraintSet is cloned only when the root is a
     * ConstraintLayout, and it is the template edited and re-applied for dot visibility, dot ratio
     * and icon size. Those edits are skipped for any other root.
     */
    public static class TabViewHolder {
        /**
         * view
         */
        public View itemView;

        /**
         * 图标
         */
        public ImageView icon;

        /**
         * 标题
         */
        public TextView title;

        public View content;

        public TextView dot;

        public ConstraintSet constraintSet;

        public TabViewHolder(View itemView) {
            this.itemView = itemView;

            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.content);
            dot = itemView.findViewById(R.id.view_dot);

            if (itemView instanceof ConstraintLayout) {
                constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) this.itemView);
            }
        }
    }

    public ModuleTabBar(Context context) {
        this(context, null);
    }

    public ModuleTabBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleTabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The tab background layout is inflated before any tabs, but setData's removeAllViews removes
     * it again. The height is computed here with largeTabs false, so the bar is 49dp until setData
     * runs.
     */
    public ModuleTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        curPageIndex = 0;
        modules = new ArrayList<>();
        tabViews = new SparseArray<>();
        clipChildren = true;
        //加载Tab背景布局
        LayoutInflater.from(context).inflate(R.layout.qfq_tab_layout, this);

        updateTabHeight();
    }

    private void onContentClick(int index, View view) {
        onTabClick(index);
    }

    private void onTextClick(int index, View view) {
        onTabClick(index);
    }

    /**
     * onMeasure forces this height, so this must run again whenever largeTabs changes, as setData
     * does.
     */
    private void updateTabHeight() {
        if (largeTabs) {
            tabHeight = DimenUtils.dpToPx(getContext(), 72);
        } else {
            tabHeight = DimenUtils.dpToPx(getContext(), 49);
        }
    }

    /**
     * 显示得到View
     * @param index 索引位置
     * @return TabViewHolder
     */
    private TabViewHolder getTabView(int index) {
        if (index < 0 || index >= modules.size()) {
            return null;
        }

        //获取Tab配置
        QfqModuleConfig config = modules.get(index).getConfig();
        // The layout is picked only when the holder is first created for an index. A cached holder
        // keeps its layout until setData clears tabViews.
        boolean protruding = config.isProtruding();
        TabViewHolder tabViewHolder = tabViews.get(index);
        if (tabViewHolder == null) {
            View tabView;
            // A protruding tab uses its own layout whatever the value of clipChildren.
            if (protruding) {
                //突出Tab Item
                tabView = LayoutInflater.from(getContext()).inflate(R.layout.qfq_protruding_item_tab, this, false);
            } else {
                if (clipChildren) {
                    tabView = LayoutInflater.from(getContext()).inflate(R.layout.qfq_item_tab, this, false);
                } else {
                    tabView = LayoutInflater.from(getContext()).inflate(R.layout.qfq_no_clip_children_item_tab, this, false);
                }
            }
            tabViewHolder = new TabViewHolder(tabView);
            tabViews.append(index, tabViewHolder);
        }

        return tabViewHolder;
    }

    /**
     * 渲染TabView
     * @param tabViewHolder TabViewHolder
     * @param index 索引
     */
    private void bindTab(TabViewHolder tabViewHolder, int index) {
        if (index < 0 || index >= modules.size()) {
            return;
        }

        IQfqModule module = modules.get(index);
        //获取Tab配置
        QfqModuleConfig config = module.getConfig();
        boolean protruding = config.isProtruding();

        boolean tinit = config.isUseIconTint();

        String url;
        //设置图标
        if (module.isShowing()) {
            //选中图标
            url = config.getSelectedImg();
            // The icon is tinted only when tinting is on and there is no selected image, so a
            // dedicated selected image is shown untinted. For example, useIconTint true with an
            // empty selectedImg shows normalImg tinted with selectedColor.
            if (tinit && TextUtils.isEmpty(url)) {
                //设置图标的着色
                tabViewHolder.icon.setImageTintList(ColorStateList.valueOf(parseColorSafe(config.getSelectedColor())));
            } else {
                //去除图标的着色
                tabViewHolder.icon.setImageTintList(null);
            }
            if (TextUtils.isEmpty(url)) {
                url = config.getNormalImg();
            }

            //设置标题的着色
            tabViewHolder.title.setTextColor(parseColorSafe(config.getSelectedColor()));
        } else {
            url = config.getNormalImg();
            //设置图标的着色
            tabViewHolder.icon.setImageTintList(tinit ? ColorStateList.valueOf(parseColorSafe(config.getNormalColor())) : null);
            //设置标题的着色
            tabViewHolder.title.setTextColor(parseColorSafe(config.getNormalColor()));
        }

        // In no-clip mode the selected tab is 66dp tall with a 16dp title and a 48x44dp icon.
        // Every other tab wraps its content with a 12dp title and a 32dp icon.
        if (!clipChildren) {
            ViewGroup.LayoutParams layoutParams = tabViewHolder.itemView.getLayoutParams();
            if (module.isShowing()) {
                layoutParams.height = DimenUtils.dpToPx(getContext(), 66);

                tabViewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                if (tabViewHolder.constraintSet != null) {
                    tabViewHolder.constraintSet.constrainWidth(tabViewHolder.icon.getId(), DimenUtils.dpToPx(getContext(), 48));
                    tabViewHolder.constraintSet.constrainHeight(tabViewHolder.icon.getId(), DimenUtils.dpToPx(getContext(), 44));
                }

            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabViewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                int size = DimenUtils.dpToPx(getContext(), 32);
                if (tabViewHolder.constraintSet != null) {
                    tabViewHolder.constraintSet.constrainWidth(tabViewHolder.icon.getId(), size);
                    tabViewHolder.constraintSet.constrainHeight(tabViewHolder.icon.getId(), size);
                }
            }

            tabViewHolder.itemView.setLayoutParams(layoutParams);
            if (tabViewHolder.constraintSet != null) {
                // The constrainWidth and constrainHeight edits take effect only when applied back
                // onto the item. constraintSet is non-null only for ConstraintLayout roots, which
                // matches the cast.
                tabViewHolder.constraintSet.applyTo((ConstraintLayout) tabViewHolder.itemView);
            }
        }

        QfqImageUtil.load(tabViewHolder.icon, url, 0, 0, 0, R.drawable.icon_default_tab);

        // Protruding tabs get a transparent background and listen on icon and title, while the
        // others listen on content. The listeners capture index, so each rebind replaces them with
        // the same behaviour.
        if (protruding) {
            tabViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            //设置点击事件
            tabViewHolder.icon.setOnClickListener(view -> onImageClick(index, view));
            tabViewHolder.title.setOnClickListener(view -> onTextClick(index, view));
        } else {
            if (clipChildren) {
                tabViewHolder.itemView.setBackgroundResource(R.drawable.bg_bottom_tab_view);
            }
            tabViewHolder.content.setOnClickListener(view -> onContentClick(index, view));
        }

        tabViewHolder.title.setText(config.getTitle());
    }

    /**
     * Null, empty or unparsable strings such as "red1" give transparent instead of throwing, and
     * "#FF0000" gives opaque red.
     */
    private int parseColorSafe(String color) {
        if (TextUtils.isEmpty(color)) return Color.TRANSPARENT;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException ignore) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * Rebinds an existing tab and does nothing for an index that was never added.
     */
    private void refreshTab(int index) {
        TabViewHolder tabViewHolder = tabViews.get(index);
        if (tabViewHolder == null) {
            return;
        }

        bindTab(tabViewHolder, index);
    }

    /**
     * The dot text, a background drawable looked up by name and an animation looked up by name
     * apply only when dotText is set. A resource id of 0 is skipped, and lookup exceptions are
     * printed rather than thrown.
     */
    private void refreshTabDot(int position, TabViewHolder tabViewHolder) {
        IQfqModule module = modules.get(position);
        QfqModuleConfig config = module.getConfig();

        TipInfo tipInfo = WechatManager.getInstance().getTabConfig(config.getUrl(), config.getName());

        if (tabViewHolder != null && tabViewHolder.itemView != null) {
            // Gives earlier tabs a higher z than later ones, for example tab 0 at z 0 and tab 2 at
            // z -2.
            tabViewHolder.itemView.setZ(-position);
        }

        if (tipInfo != null && config.isShowTabDot()) {
            if (tipInfo.dotText != null) {
                //设置红点文字
                tabViewHolder.dot.setText(tipInfo.dotText);
                if (tabViewHolder.constraintSet != null) {
                    tabViewHolder.constraintSet.setVisibility(tabViewHolder.dot.getId(), View.VISIBLE);
                    tabViewHolder.constraintSet.applyTo((ConstraintLayout) tabViewHolder.itemView);
                }
                if(!StringUtils.isEmpty(tipInfo.bgName)) {
                    try {
                        int resId = QfqResourceUtil.getDrawableId(getContext(), tipInfo.bgName);
                        if (resId != 0) {
                            tabViewHolder.dot.setBackground(getResources().getDrawable(resId));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(!StringUtils.isEmpty(tipInfo.animName)) {
                    try {
                        int resId = QfqResourceUtil.getAnimId(getContext(), tipInfo.animName);
                        if (resId != 0) {
                            Animation anim = AnimationUtils.loadAnimation(getContext(), resId);
                            if (anim != null) {
                                tabViewHolder.dot.startAnimation(anim);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (tabViewHolder.constraintSet != null) {
                // With ratioFlag, the dot's height becomes MATCH_CONSTRAINT so the ratio decides
                // it. Without it, the ratio is cleared and the dot wraps its content.
                if(tipInfo.ratioFlag) {
                    tabViewHolder.constraintSet.setDimensionRatio(tabViewHolder.dot.getId(), StringFogHelper.decrypt(new byte[]{},
                            new byte[]{}));
                    tabViewHolder.constraintSet.constrainHeight(tabViewHolder.dot.getId(), ConstraintSet.MATCH_CONSTRAINT);
                } else {
                    tabViewHolder.constraintSet.setDimensionRatio(tabViewHolder.dot.getId(), "");
                    tabViewHolder.constraintSet.constrainHeight(tabViewHolder.dot.getId(), ConstraintSet.WRAP_CONTENT);
                }
                tabViewHolder.constraintSet.applyTo((ConstraintLayout) tabViewHolder.itemView);
            }
            if (!TextUtils.isEmpty(tipInfo.tipText)) {
                // The tip is posted on the dot with a 500ms delay, and the lambda captures
                // position and tipInfo.
                tabViewHolder.dot.postDelayed(() -> showTip(position, tipInfo), 500);
            }
        }
    }

    private void showTip(int position, TipInfo tipInfo) {
        updateTip(position, tipInfo, true);
    }

    /**
     * Modules with no title and no images are ignored. Action-1 modules are only told they are not
     * selected and may be reported, with no change to curPageIndex or to how any tab looks.
     * Re-selecting the current index does nothing.
     */
    private void selectTab(int position, boolean report) {
        IQfqModule module = modules.get(position);
        QfqModuleConfig config = module.getConfig();
        // 当前页面没有相关配置不可显示
        if (TextUtils.isEmpty(config.getTitle())
                && TextUtils.isEmpty(config.getNormalImg())
                && TextUtils.isEmpty(config.getSelectedImg())) {
            return;
        }

        // Connectivity is read once, so both report branches see the same value.
        boolean connected = DeviceStatus.isConnected();

        if (1 == config.getAction()) {
            // 仅显示为延伸菜单
            module.onModuleSelected(getContext(), false, report);
            if (report && connected) {//无网情况下不做统计
                module.statistics(true);
            }
            return; // 这里直接返回，不要改变状态
        }

        if (curPageIndex == position) {
            return;
        }

        // The old module is told it is deselected, without reporting, and rebound before the new
        // module is selected and rebound.
        modules.get(curPageIndex).onModuleSelected(getContext(), false, false);
        refreshTab(curPageIndex);
        module.onModuleSelected(getContext(), true, report);
        if (listener != null) {
            listener.onTabSelected(position);
        }
        if (report && connected) { //无网情况下不做统计
            module.statistics(true);
        }
        refreshTab(position);
        curPageIndex = position;

        // Runs after curPageIndex moves, so dot clearing applies to the new current tab.
        updateTabDot(position, config);
    }

    private void onTabClick(int index) {
        selectTab(index, true);
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return listener;
    }

    public int getTabSize() {
        return modules == null ? 0 : modules.size();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // OR-ing the EXACTLY mode bits with a pixel size gives the same spec as
        // MeasureSpec.makeMeasureSpec when the size fits the size bits. For example, 147px becomes
        // an exact 147px height whatever height the parent offered.
        int height = tabHeight | MeasureSpec.EXACTLY;
        super.onMeasure(widthMeasureSpec, height);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //只在第一次展示时有效
        if (hasFocus && tipHelpers == null) {
            for (int i = 0; i < tabViews.size(); i++) {
                refreshTabDot(i, tabViews.get(i));
            }
        }
    }

    /**
     * Selects without reporting statistics.
     */
    public void setCurPosition(int curPosition) {
        selectTab(curPosition, false);
    }

    /**
     * 设置 Tab
     *
     * @param modules 数据
     */
    public void setData(List<IQfqModule> modules) {
        // A null or empty list leaves the current modules and tab views unchanged.
        if (null == modules || modules.isEmpty()) {
            return;
        }

        // The mode and the saved index are read before the tabs are built. That lets the saved tab
        // be notified as selected below and bound with the right height.
        largeTabs = WechatManager.getInstance().isLargeTabMode();
        curPageIndex = WechatManager.getInstance().getSavedPosition();
        updateTabHeight();

        this.modules = modules;
        // Also removes the constructor's inflated background. Clearing tabViews makes getTabView
        // re-inflate every tab with the current clipChildren.
        removeAllViews();
        tabViews.clear();

        for (int i = 0; i < modules.size(); i++) {
            // Once a module's ext turns clipping off, all later tabs use the no-clip layout. The
            // parent stops clipping, and the bar background comes from another ext entry through
            // parseColorSafe, where a missing entry becomes "null" and so transparent.
            if (clipChildren) {
                Map<String, Object> ext = modules.get(i).getConfig().getExt();
                if (ext != null) {
                    Boolean val = (Boolean) ext.get(StringFogHelper.decrypt(new byte[]{},
                            new byte[]{}));
                    if (val != null && !val) {
                        clipChildren = false;
                        ((ViewGroup) getParent()).setClipChildren(false);
                        setBackgroundColor(parseColorSafe(String.valueOf(ext.get(StringFogHelper.decrypt(new byte[]{},
                                new byte[]{})))));
                    }
                }
            }

            // The saved tab is selected without reporting, and statistics(false) is sent only when
            // connected. This happens before addTab binds the tab.
            if (curPageIndex == i) {
                IQfqModule module = modules.get(i);
                module.onModuleSelected(getContext(), true, false);
                //无网情况下不做统计
                if (DeviceStatus.isConnected()) {
                    module.statistics(false);
                }
            }
            // Records the list index in the config before the tab is added.
            modules.get(i).getConfig().setTmpPos(i);
            addTab(i);
        }
    }

    /**
     * Any visibility other than VISIBLE, INVISIBLE included, cancels a running dot animation and
     * ends as GONE. Changes go through constraintSet, so non-ConstraintLayout items stay
     * unchanged.
     */
    public void setDotState(int index, int visibility) {
        TabViewHolder tabViewHolder = tabViews.get(index);
        if (tabViewHolder != null) {
            //停止动画
            if (visibility != View.VISIBLE) {
                if (tabViewHolder.dot.getAnimation() != null) {
                    tabViewHolder.dot.getAnimation().cancel();
                }
            }

            if (tabViewHolder.constraintSet != null) {
                tabViewHolder.constraintSet.setVisibility(tabViewHolder.dot.getId(), visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
                tabViewHolder.constraintSet.applyTo((ConstraintLayout) tabViewHolder.itemView);
            }
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 添加 Tab
     *
     * @param index 索引
     */
    public void addTab(int index) {
        TabViewHolder tabViewHolder = getTabView(index);
        if (tabViewHolder != null) {
            //加载Tab图标、标题等数据
            bindTab(tabViewHolder, index);
            addView(tabViewHolder.itemView);
        }
    }

    /**
     * Returns null for an empty list or any index outside 0 to size-1.
     */
    public IQfqModule getModule(int index) {
        if (modules == null || modules.size() <= 0 || index >= modules.size() || index <= -1) {
            return null;
        }

        return modules.get(index);
    }

    /**
     * Keeps one CounterStore per index, built from the first TipInfo's url and text. Later calls
     * reuse it even when tipInfo differs. visible attaches it to the item view, and false detaches
     * and removes it, so the next show creates a fresh one.
     */
    public void updateTip(int index, TipInfo tipInfo, boolean visible) {
        TabViewHolder tabViewHolder = tabViews.get(index);
        if (tabViewHolder == null)
            return;

        if (tipHelpers == null) {
            tipHelpers = new SparseArray<>();
        }

        CounterStore helper = tipHelpers.get(index);
        if (helper == null) {
            helper = new CounterStore(getContext(), tipInfo.url).setTipText(tipInfo.tipText);
            tipHelpers.put(index, helper);
        }

        if (visible) {
            helper.attach(tabViewHolder.itemView);
        } else {
            helper.detach();
            tipHelpers.remove(index);
        }
    }

    /**
     * Linear scan that returns the first module whose config name equals name, skipping null
     * configs. It returns null when nothing matches.
     */
    public IQfqModule findModuleByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        for (IQfqModule module : modules) {
            QfqModuleConfig config = module.getConfig();
            if (config == null) {
                continue;
            }

            if (name.equals(config.getName())) {
                return module;
            }
        }

        return null;
    }

    /**
     * Same as selectTab. report sets both the flag passed to onModuleSelected and whether
     * statistics are sent.
     */
    public void setCurPositionAndReport(int curPosition, boolean report) {
        selectTab(curPosition, report);
    }
}
