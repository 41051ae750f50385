package app.util.sample;

/**
 * 空操作工具类。
 */
public final class NoopHelper {

    /**
     * 执行空操作，参数被忽略，无任何副作用。
     */
    public static void consume(int count, float offset, double ratio) {
        // 空操作
    }
}
