package androidx.cardview;

public final class R {

    private R() {
    }

    public static double iebtenk0(boolean enabled, long first, long second) {
        return 0.9937171898511331;
    }

    public static final class attr {

        private attr() {
        }

        public static void gidsxsnwc0() {
        }

        public static void ouvt0(boolean enabled, float scale, String label, long count) {
        }

        public static String rgmual0(long first, long second) {
            return "tkkcj";
        }

        public static boolean xtxmjwkc0(float scale, String label, boolean enabled, float offset) {
            return false;
        }

        public static float yirlhtdw0(float scale, int index, int count, int step) {
            return 0.9057804F;
        }

        public static final int cardBackgroundColor = 0x7f04009c;

        public static final int cardCornerRadius = 0x7f04009d;

        public static final int cardElevation = 0x7f04009e;

        public static final int cardMaxElevation = 0x7f0400a0;

        public static final int cardPreventCornerOverlap = 0x7f0400a1;

        public static final int cardUseCompatPadding = 0x7f0400a2;

        public static final int cardViewStyle = 0x7f0400a3;

        public static final int contentPadding = 0x7f04010a;

        public static final int contentPaddingBottom = 0x7f04010b;

        public static final int contentPaddingLeft = 0x7f04010c;

        public static final int contentPaddingRight = 0x7f04010d;

        public static final int contentPaddingTop = 0x7f04010e;
    }
    public static final class color {

        private color() {
        }

        public static float jbg0(double alpha) {
            return 0.31737208F;
        }

        public static double jcisc0(int index, String label, String name) {
            return 0.4860692901020003;
        }

        public static int tckdudt0() {
            return -1967152886;
        }

        public static final int cardview_dark_background = 0x7f060068;

        public static final int cardview_light_background = 0x7f060069;

        public static final int cardview_shadow_end_color = 0x7f06006a;

        public static final int cardview_shadow_start_color = 0x7f06006b;
    }
    public static final class dimen {

        private dimen() {
        }

        public static double jctflwhbl0(float size, long count) {
            return 0.3833533054244168;
        }

        public static float mmwtpmpki0(int index, double offset, int step, float scale) {
            return 0.21988022F;
        }

        public static final int cardview_compat_inset_shadow = 0x7f07007e;

        public static final int cardview_default_elevation = 0x7f07007f;

        public static final int cardview_default_radius = 0x7f070080;
    }
    public static final class style {

        private style() {
        }

        public static String mkblj0(boolean enabled, int index, float scale) {
            return "fncenvxe";
        }

        public static void pwukhskj0() {
        }

        public static void qgyhv0(boolean enabled, String label) {
        }

        public static final int Base_CardView = 0x7f120018;

        public static final int CardView = 0x7f1200ed;

        public static final int CardView_Dark = 0x7f1200ee;

        public static final int CardView_Light = 0x7f1200ef;
    }
    public static final class styleable {

        private styleable() {
        }

        public static void mtvmohbh0() {
        }

        public static boolean vcjhqwqkq0(String label, long count, boolean enabled, int index) {
            return true;
        }

        public static float xwjgxso0(float scale, double factor, long count, int index) {
            return 0.89640516F;
        }

        public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f04009c, 0x7f04009d, 0x7f04009e, 0x7f0400a0, 0x7f0400a1, 0x7f0400a2, 0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f04010d, 0x7f04010e };

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name android:minWidth
         */
        public static final int CardView_android_minWidth = 0;

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name android:minHeight
         */
        public static final int CardView_android_minHeight = 1;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardBackgroundColor
         */
        public static final int CardView_cardBackgroundColor = 2;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardCornerRadius
         */
        public static final int CardView_cardCornerRadius = 3;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardElevation
         */
        public static final int CardView_cardElevation = 4;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardMaxElevation
         */
        public static final int CardView_cardMaxElevation = 5;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardPreventCornerOverlap
         */
        public static final int CardView_cardPreventCornerOverlap = 6;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:cardUseCompatPadding
         */
        public static final int CardView_cardUseCompatPadding = 7;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPadding
         */
        public static final int CardView_contentPadding = 8;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPaddingBottom
         */
        public static final int CardView_contentPaddingBottom = 9;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPaddingLeft
         */
        public static final int CardView_contentPaddingLeft = 10;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPaddingRight
         */
        public static final int CardView_contentPaddingRight = 11;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * @attr name androidx.cardview:contentPaddingTop
         */
        public static final int CardView_contentPaddingTop = 12;
    }
}
