/*
 * Inflates a layout holding a QfqFloatLayout and an image, and passes stop, pause, resume and show
 * on to the float layout. The image's click handler is set through QfqFunctionUtil.setClickEvent
 * with onViewClicked, which calls the ClickListener if one is set. bindLifecycle ties the float
 * layout's pause and resume to the lifecycle, and on each ON_RESUME makes both views visible
 * again, which restarts the motion if it was stopped.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 移动在屏幕里的布局
 */
public class QfqFloatPacketView extends FrameLayout {
    private final QfqFloatLayout floatLayout;
    private final ImageView floatImage;
    private ClickListener listener;

    /**
     * With no listener set, a click does nothing.
     */
    private void onViewClicked() {
        if (null != listener) {
            listener.onClick();
        }
    }

    public QfqFloatPacketView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatPacketView(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatPacketView(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.view_qfq_float_packet, this);
        // Raised by 10 in z so it is drawn above siblings at lower elevation.
        setTranslationZ(10);
        floatLayout = findViewById(R.id.float_view);
        floatImage = findViewById(R.id.iv_float_view);
        QfqFunctionUtil.setClickEvent(floatImage, this::onViewClicked);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void stop() {
        // Stops the motion but leaves both views visible; a later show can start it again.
        floatLayout.stop();
    }

    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        if (null != floatLayout && lifecycleOwner != null) {
            floatLayout.bindLifecycle(lifecycleOwner.getLifecycle());
        }
        // Making the float layout VISIBLE calls its initialize(false), which restarts the motion
        // only if it had ended while hidden.
        LifecycleObserver observer = new LifecycleObserver() {
            // 程序切换至前台时处理
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                setVisibility(VISIBLE);
                if (floatLayout != null) {
                    floatLayout.setVisibility(VISIBLE);
                }
            }
        };
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(observer);
        }
    }

    public void resume() {
        // Continues only a paused animation.
        floatLayout.resume();
    }

    public interface ClickListener {
        void onClick();
    }

    public void show() {
        setVisibility(VISIBLE);
        // This call is what starts or restarts the float layout's motion; the outer setVisibility
        // alone does not.
        floatLayout.setVisibility(VISIBLE);
    }

    public void pause() {
        // Freezes the float in place until resume.
        floatLayout.pauseAnimation();
    }
}
