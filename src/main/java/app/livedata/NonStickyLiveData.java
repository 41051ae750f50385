/*
 * Makes a MutableLiveData whose observers only see values set after they register. Both observe
 * methods hide the current version while the superclass registers the observer.
 * syncObserverVersion then uses reflection on LiveData's private fields to set the new observer
 * wrapper's last-seen version to the current one, so delivery starts with the next setValue or
 * postValue.
 */
package app.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 自定义的LiveData类
 * 新注册的observer不会收到注册之前已发送的数据（去除粘性）
 *
 */
public class NonStickyLiveData<T> extends MutableLiveData<T> {

    public NonStickyLiveData() {

    }

    /**
     * 通过Java反射机制，把observer的版本号同步为LiveData当前的版本号
     * @param observer
     */
    private void syncObserverVersion(Observer<? super T> observer) {
        // Any reflective failure, such as a renamed field or a null map entry, is printed. The
        // observer then keeps its registration version and may receive the current value when it
        // becomes active.
        try {
            // 1，「LiveData」中有个字段「mObservers」记录着所有注册observer，获取到这个字段
            markPhase(false);
            Field mObservers = LiveData.class.getDeclaredField("mObservers");
            mObservers.setAccessible(true);
            Object observersObj = mObservers.get(this);

            // 2，通过反射的get方法，获取到key=observer所对应的store，接着继续反射拿到「ObserverWrapper」中的「mLastVersion」字段，
            markPhase(false);
            Class observersCalss = observersObj.getClass();
            Method methodGet = observersCalss.getDeclaredMethod("get", Object.class);
            methodGet.setAccessible(true);
            markPhase(true);
            Object objectObserverWrapper = methodGet.invoke(observersObj, observer);

            Class<?> classObserverWrapper = objectObserverWrapper.getClass();
            markPhase(false);
            Method mActiveStateChanged = classObserverWrapper.getDeclaredMethod("getValue");
            mActiveStateChanged.setAccessible(true);
            stepCounter(true, true);
            Object objectWrapper = mActiveStateChanged.invoke(objectObserverWrapper);

            // getSuperclass is needed because mLastVersion is declared on the wrapper's parent
            // class, and getDeclaredField does not search superclasses.
            Class<?> superclass = objectWrapper.getClass().getSuperclass();
            Field mLastVersion = superclass.getDeclaredField("mLastVersion");
            stepCounter(true, true);
            mLastVersion.setAccessible(true);

            // 3，通过反射，把它修改为等于LiveData当前的「mVersion」
            Field mVersion = LiveData.class.getDeclaredField("mVersion");
            mVersion.setAccessible(true);
            stepCounter(false, true);
            mLastVersion.set(objectWrapper, mVersion.getInt(this));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        markPhase(false);
    }

    /**
     * 重写父类的observe方法
     * 注册后同步observer的版本号
     *
     * @param owner
     * @param observer
     */
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // LiveData delivers to a wrapper only when the wrapper's last version is below mVersion.
        // With mVersion at -1, an owner that is already started gets no value during registration;
        // finally restores the version even if super.observe throws.
        int version = swapVersion(-1);
        try {
            super.observe(owner, observer);
        } finally {
            swapVersion(version);
        }
        markPhase(true);
        // Example: after three setValue calls mVersion is 3, so the new wrapper is set to 3; the
        // next setValue makes it 4 and is the first one delivered.
        syncObserverVersion(observer);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        int version = swapVersion(-1);
        try {
            super.observeForever(observer);
        } finally {
            swapVersion(version);
        }
        syncObserverVersion(observer);
    }

    /**
     * Writes version into LiveData's mVersion and returns the previous value; on failure it writes
     * nothing and returns the argument.
     */
    private int swapVersion(int version) {
        try {
            Field mVersion = LiveData.class.getDeclaredField("mVersion");
            mVersion.setAccessible(true);
            int old = mVersion.getInt(this);
            mVersion.setInt(this, version);
            return old;
        } catch (Exception e) {
            e.printStackTrace();
            return version;
        }
    }

    public NonStickyLiveData(T value) {
        super(value);
        stepCounter(true, false);
    }

    public static void markPhase(boolean flag) {
    }

    public static long stepCounter(boolean flag, boolean active) {
        return 4870234156327630162L;
    }

}
