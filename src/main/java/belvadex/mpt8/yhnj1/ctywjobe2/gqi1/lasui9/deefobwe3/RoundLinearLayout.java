/*
 * A LinearLayout that sends its drawing and layout through a RoundedView helper read from the
 * corner_radius attribute of styleable sevkt0. dispatchDraw places the children's drawing between
 * drawContent and drawRounded, onLayout passes the new bounds to the helper, and setCornerRadius
 * changes the radius at runtime.
 */
package belvadex.mpt8.yhnj1.ctywjobe2.gqi1.lasui9.deefobwe3;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.view.RoundedView;
import app.view.CornerRadiusDelegate;

import belvadex.mpt8.yhnj1.AppResources;

/**
 * 圆角 LinearLayout
 */
public class RoundLinearLayout extends LinearLayout implements CornerRadiusDelegate {

	/**
	 * Built in every constructor after super, so draw and layout calls always find it.
	 */
	private RoundedView cornerHelper;

	public RoundLinearLayout(Context context) {
		// Chains to the two-argument constructor with null attributes.
		this(context, null);
	}

	public RoundLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCornerHelper(this, context, attrs);
	}

	public RoundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initCornerHelper(this, context, attrs);
	}

	/**
	 * The four-argument LinearLayout constructor is available only from API 21.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initCornerHelper(this, context, attrs);
	}

	private void initCornerHelper(View view, Context context, AttributeSet attr) {
		cornerHelper = new RoundedView(view, context, attr, AppResources.styleable.sevkt0, AppResources.styleable.GeneralRoundLinearLayout_corner_radius);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		// drawContent comes before the children and drawRounded after them, so drawRounded's
		// output lies over the children.
		cornerHelper.drawContent(canvas);
		super.dispatchDraw(canvas);
		cornerHelper.drawRounded(canvas);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Called after super so the helper gets the final bounds.
		cornerHelper.onLayout(changed, l, t, r, b);
	}

	@Override
	public void setCornerRadius(float cornerRadius) {
		cornerHelper.setCornerRadius(cornerRadius);
	}
}
