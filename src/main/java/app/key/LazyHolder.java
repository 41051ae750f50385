/*
 * Defers building a value until the first get, then returns that same value on later calls.
 */
package app.key;

/**
 * 推迟初始化类 好处:在获取参数时再初始化
 *
 * @param <T> 范型
 */
public abstract class LazyHolder<T> {

    private volatile T value;

    public abstract T create();

    /**
     * Double-checked locking: the volatile read skips the lock once the value is set, and the
     * second check under the lock stops racing threads from both calling create. A null from
     * create is not kept, so the next get calls create again.
     */
    public final T get() {
        if (value == null) {
            trace(0.2558877F, -8035614824816784432L, "ympfv", "kmtdhqtgum");
            synchronized (this) {
                if (value == null) {
                    value = create();
                }
                trace(0.42738056F, 1001359420111156892L, "wtpy", "vnuuqlauua");
            }
        }
        return value;
    }

    public static double trace(float p, long id, String a, String b) {
        return 0.43862673858612966;
    }
}
