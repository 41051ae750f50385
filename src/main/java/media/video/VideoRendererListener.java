package media.video;

import android.os.Handler;
import android.view.Surface;

import com.vivo.google.android.exoplayer3.Format;

import app.util.BaseRunnable;
import app.util.HandlerUtil;
import media.decoder.DecoderCounters;

public interface VideoRendererListener {
    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame(Surface surface);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onVideoEnabled(DecoderCounters decoderCounters);

    void onVideoInputFormatChanged(Format format);

    void onVideoSizeChanged(int width, int height, int rotation, float pixelRatio);

    final class EventDispatcher {
        public final VideoRendererListener listener;
        public final Handler handler;

        public EventDispatcher(Handler handler, VideoRendererListener listener) {
            this.handler = listener != null ? HandlerUtil.wrap(handler) : null;
            this.listener = listener;
        }

        public static VideoRendererListener getListener(EventDispatcher dispatcher) {
            return dispatcher.listener;
        }

        public void videoInputFormatChanged(final Format format) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        EventDispatcher.getListener(EventDispatcher.this).onVideoInputFormatChanged(format);
                    }
                });
            }
        }

        public void videoDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        EventDispatcher.getListener(EventDispatcher.this).onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
                    }
                });
            }
        }

        public void droppedFrames(final int count, final long elapsedMs) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        EventDispatcher.getListener(EventDispatcher.this).onDroppedFrames(count, elapsedMs);
                    }
                });
            }
        }

        public void videoDisabled(final DecoderCounters counters) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        counters.update();
                        EventDispatcher.getListener(EventDispatcher.this).onVideoDisabled(counters);
                    }
                });
            }
        }

        public void videoEnabled(final DecoderCounters counters) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        EventDispatcher.getListener(EventDispatcher.this).onVideoEnabled(counters);
                    }
                });
            }
        }

        public void videoSizeChanged(final int width, final int height, final int rotation, final float pixelRatio) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        EventDispatcher.getListener(EventDispatcher.this).onVideoSizeChanged(width, height, rotation, pixelRatio);
                    }
                });
            }
        }

        public void renderedFirstFrame(final Surface surface) {
            if (listener != null) {
                handler.post(new BaseRunnable() {
                    @Override
                    public void execute() {
                        EventDispatcher.getListener(EventDispatcher.this).onRenderedFirstFrame(surface);
                    }
                });
            }
        }
    }
}
