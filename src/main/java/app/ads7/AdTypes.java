package app.ads7;

/**
 * Groups integer ad-kind codes under the nested Type2 interface; the five values are distinct,
 * from 1 to 5.
 */
public interface AdTypes {

    interface Type2 {
        /**
         * Interface fields are implicitly public static final, so these are compile-time constants
         * inlined into callers.
         */
        public static final int TYPE_BANNER = 5;
        public static final int TYPE_INTERSTITIAL = 2;
        public static final int TYPE_NATIVE = 1;
        public static final int TYPE_REWARD = 3;
        public static final int TYPE_SPLASH = 4;
    }
}
