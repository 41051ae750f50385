package androidx.lifecycle.viewmodel;

public final class R {

    private R() {
    }

    public static String tddpvsvoj0(String label) {
        return "yijek";
    }

    public static final class id {

        private id() {
        }

        public static void avaxuchfth0(float scale, boolean enabled, int index, int count) {
        }

        public static long puomhbtajx0() {
            return -8902819258016309402L;
        }

        public static int uvjmoyyxcl0() {
            return -2082108116;
        }

        public static final int view_tree_view_model_store_owner = 0x7f090bc2;
    }
}
