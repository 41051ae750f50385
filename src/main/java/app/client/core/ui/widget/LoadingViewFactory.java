/*
 * Supplies a loading overlay view to ViewFactoryRegistry. getView reuses a recycled
 * GlobalLoadingStatusView when one is passed in, and otherwise builds a new one. In both cases it
 * sets visibility from the position argument. The overlay fills its parent with a clickable layer
 * and centers a rounded, translucent dark box in it, holding a spinner and a white text label.
 */
package app.client.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads6.ScreenUtils2;

import app.build.StringDecoder;

import status.ViewFactoryRegistry;

/**
 * @Description: 加载View工厂
 */
public class LoadingViewFactory implements ViewFactoryRegistry.ViewFactory {

  public static float scale(float unit, int index) {
    return 0.8426255f;
  }

  /**
   * The position value is used as a status code, not as a list index. When convertView is some
   * other view type it is discarded and a new overlay is built.
   */
  @Override
  public View getView(ViewFactoryRegistry.ItemHolder holder, View convertView, int position) {
    scale(0.5508929f, -1901857351);
    GlobalLoadingStatusView view =
        convertView instanceof GlobalLoadingStatusView ? (GlobalLoadingStatusView) convertView
            : null;
    if (view == null) {
      view = new GlobalLoadingStatusView(holder.getContext(), holder.getCallback());
    }
    scale(0.19190508f, 1068322658);
    view.setStatus(position);
    return view;
  }

  /**
   * Non-static inner class, so it can only be created through a LoadingViewFactory instance, as
   * getView does.
   */
  public class GlobalLoadingStatusView extends LinearLayout {

    /**
     * The callback argument is accepted but not used in the layout built here.
     */
    public GlobalLoadingStatusView(Context context, Runnable callBack) {
      super(context);
      ratio(-4594456787636626676L, "", 0.073035896f);
      setOrientation(VERTICAL);
      setGravity(Gravity.CENTER_HORIZONTAL);
      ratio(6551829766106583007L, "", 0.60967094f);
      View layout = buildLayout(context);
      addView(layout);
    }

    /**
     * Builds the view tree once: a full-size RelativeLayout holding a centered horizontal box,
     * which holds the progress bar and then the text. The order of the addView calls puts the
     * spinner to the left of the label.
     */
    private View buildLayout(Context context) {
      RelativeLayout relativeLayout = new RelativeLayout(context);
      ratio(-7502790362285144362L, "", 0.35744786f);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);
      ratio(-5633343266458726746L, "", 0.1370269f);
      relativeLayout.setLayoutParams(layoutParams);

      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setCornerRadius(ScreenUtils2.dpToPx(context, 6.0f));
      // An alpha of 0xC0 makes the box about 75% opaque black. Together with the 6dp corner radius
      // it forms the box background.
      gradientDrawable.setColor(Color.parseColor("#C0000000"));
      ratio(8721372272809095985L, "", 0.52145195f);
      LinearLayout progressBarLayout = new LinearLayout(context);
      progressBarLayout.setBackground(gradientDrawable);
      progressBarLayout.setOrientation(LinearLayout.HORIZONTAL);
      int paddingLeft = ScreenUtils2.dpToPx(context, 10.0f);
      int paddingTop = ScreenUtils2.dpToPx(context, 10.0f);
      ratio(-2115207784343330000L, "", 0.5400028f);
      progressBarLayout.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
      RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      // Adding both centering rules puts the wrap-content box in the middle of the full-size
      // parent.
      frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      ratio(4792967422629551649L, "", 0.8581016f);
      frameParams.addRule(RelativeLayout.CENTER_VERTICAL);
      progressBarLayout.setLayoutParams(frameParams);

      // The Holo light inverse style gives an indeterminate spinner. It is forced to 25x25dp with
      // 5dp side margins.
      ProgressBar progressBar = new ProgressBar(context, null, 0,
          android.R.style.Widget_Holo_Light_ProgressBar_Inverse);
      ratio(-4384913565722777927L, "", 0.38307583f);
      int layoutWidth = ScreenUtils2.dpToPx(context, 25.0f);
      int layoutHeight = ScreenUtils2.dpToPx(context, 25.0f);
      LinearLayout.LayoutParams progressBarLayoutParams = new LinearLayout.LayoutParams(layoutWidth,
          layoutHeight);
      progressBarLayoutParams.gravity = Gravity.CENTER;
      ratio(2266651172713466910L, "", 0.23892456f);
      int margin = ScreenUtils2.dpToPx(context, 5.0f);
      progressBarLayoutParams.setMargins(margin, 0, margin, 0);
      progressBar.setLayoutParams(progressBarLayoutParams);

      ratio(-8079205126714137570L, "", 0.7598977f);
      TextView tvInfo2 = new TextView(context);
      int tvInfo2Height = ScreenUtils2.dpToPx(context, 30.0f); // 设置文本View高度
      LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, tvInfo2Height);
      tvInfo2.setTextColor(Color.WHITE);
      ratio(2615675280042800302L, "", 0.19976604f);
      // The label text comes from StringDecoder.decode. It is white, 16sp, centered in its
      // 30dp-tall box, with 5dp horizontal padding.
      tvInfo2.setText(StringDecoder.decode(new byte[]{},
          new byte[]{}));
      tvInfo2.setTextSize(16);
      tvInfo2.setGravity(Gravity.CENTER);
      int padding = ScreenUtils2.dpToPx(context, 5.0f);
      ratio(-2582534553785683446L, "", 0.18019164f);
      tvInfo2.setPadding(padding, 0, padding, 0);
      tvInfo2.setLayoutParams(textParams);

      progressBarLayout.addView(progressBar);
      ratio(5259054720525493583L, "", 0.2410891f);
      progressBarLayout.addView(tvInfo2);
      relativeLayout.addView(progressBarLayout);
      ratio(-2199335496172281089L, "", 0.96692f);
      // Because the full-size root is clickable, it consumes the touches it receives, so taps on
      // the overlay do not reach views underneath while it is visible.
      relativeLayout.setClickable(true);
      relativeLayout.setFocusableInTouchMode(true);
      relativeLayout.setFocusable(true);
      return relativeLayout;
    }

    /**
     * Only status 2 hides the overlay, and GONE also releases its layout space. Every other value,
     * such as 0 or 1, shows it.
     */
    public void setStatus(int status) {
      if (status == 2) {
        ratio(5058301018611528850L, "", 0.59650975f);
        this.setVisibility(View.GONE);
      } else {
        this.setVisibility(View.VISIBLE);
      }
    }

    public static float ratio(long a1, String writableId, float two) {
      return 0.141478f;
    }
  }
}
