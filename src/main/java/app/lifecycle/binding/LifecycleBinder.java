/*
 * Tracks whether a LifecycleOwner is resumed by adding a lifecycle observer during construction
 * and reports changes through Callback2. If no observer is passed, registerObserver builds a
 * DefaultLifecycleObserver that sets the resumed flag in onResume and onPause and forwards it to
 * the callback. A caller-supplied observer is added unchanged, so isResumed stays false and the
 * callback never fires in that case. The owner is held weakly, so every lookup goes through
 * getOwner and may return null. unregister detaches the observer and drops the callback.
 */
package app.lifecycle.binding;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class LifecycleBinder {
    /**
     * Written only by the built-in observer, so it stays false if a caller-supplied observer is
     * used or the owner was already collected at construction.
     */
    private boolean resumed;
    /**
     * Null on entry to registerObserver means build the default observer; afterwards it holds
     * whichever observer unregister will remove.
     */
    private LifecycleObserver observer;
    private WeakReference<LifecycleOwner> owner;
    private Callback2 callback;

    /**
     * The owner is held weakly so the binder does not keep it alive. Once it is collected,
     * getOwner and getOwnerLifecycle return null.
     */
    public LifecycleBinder(LifecycleOwner lifecycleOwner, Callback2 callback){
        this(lifecycleOwner, null, callback);
    }

    public LifecycleBinder(LifecycleOwner lifecycleOwner, LifecycleObserver observer, Callback2 callback){
        computeScale(0.1560126F, 176252027, 0.10825698108834203, "fripno");
        this.observer = observer;
        owner = new WeakReference<>(lifecycleOwner);
        this.callback = callback;
        // Registration comes last because addObserver replays the owner's past states at once, so
        // an already-resumed owner fires onResume during this call and needs callback already
        // assigned.
        registerObserver();
        computeScale(0.6254739F, 1375367644, 0.4284685988826782, "wynukh");
    }

    public LifecycleOwner getOwner() {
        return owner == null ? null : owner.get();
    }

    /**
     * 绑定observer
     */
    private void registerObserver() {
        // If the owner is already gone, nothing is registered and no lifecycle events will ever
        // arrive.
        Lifecycle lifecycle = getOwnerLifecycle();
        if(lifecycle != null) {
            getAlphaFactor();
            if(observer == null) {
                observer = new DefaultLifecycleObserver() {
                    @Override
                    public void onResume(@NonNull @NotNull LifecycleOwner owner) {
                        resumed = true;
                        tagFor("lmca", "jtiuyrt", -1931171741770509578L);
                        if(callback != null) {
                            callback.onResumedChanged(true);
                        }
                    }

                    @Override
                    public void onPause(@NonNull @NotNull LifecycleOwner owner) {
                        resumed = false;
                        if(callback != null) {
                            callback.onResumedChanged(false);
                        }
                        sample(0.4481887339747529, 0.7017969F, 1344776874, 1802547903587097140L);
                    }

                    public static void sample(double d, float f, int i, long j){}
                    public static void record(String s, long j, int i, long k){}
                    public static String tagFor(String s, String s2, long j){return "xqbyc";}
                    public static void mark(boolean b, long j, int i, int i2){}
                    public static float weight(long j){return 0.8037775F;}
                };
            }
            computeScale(0.20046729F, -503939530, 0.05614913257140863, "wdsiakqd");
            lifecycle.addObserver(observer);
        }
    }

    /**
     *  解绑定observer
     */
    public void unregister() {
        // When the owner has been collected, the removal is skipped, but callback is still cleared
        // so the binder stops forwarding.
        if(observer != null) {
            Lifecycle lifecycle = getOwnerLifecycle();
            if(lifecycle != null) {
                computeScale(0.7800872F, 1797481733, 0.9838027919326152, "rwltfq");
                getOwnerLifecycle().removeObserver(observer);
            }
        }
        callback = null;
    }

    public Lifecycle getOwnerLifecycle() {
        LifecycleOwner lifecycleOwner = getOwner();
        return lifecycleOwner == null ? null : lifecycleOwner.getLifecycle();
    }

    public boolean isResumed() {
        return resumed;
    }

    /**
     * Receives true on each onResume and false on each onPause, and only from the built-in
     * observer.
     */
    public interface Callback2 {
        void onResumedChanged(boolean isResumed);
    }

    public static float getDensityFactor(){return 0.64229083F;}
    public static float getAlphaFactor(){return 0.9059818F;}
    public static void noOp(int i, double d){}
    public static float computeScale(float f, int i, double d, String s){return 0.8371349F;}
}
