package androidx.lifecycle.viewmodel.savedstate;

public final class R {

    private R() {
    }

    public static String hcbygeqw0(String label) {
        return "prbiwr";
    }

    public static boolean iyoufxvqwy0(long count, String label, boolean enabled) {
        return false;
    }

    public static double tapijrm0(String label, int index, int count, boolean enabled) {
        return 0.5221350590908845;
    }

    public static String xhoyix0(float scale, boolean enabled, boolean flag) {
        return "ykkxiwfbx";
    }

    public static final class id {

        private id() {
        }

        public static float yrjqmviv0(String label, String name, long count, long total) {
            return 0.14099616F;
        }

        public static final int view_tree_saved_state_registry_owner = 0x7f090bc1;

        public static final int view_tree_view_model_store_owner = 0x7f090bc2;
    }
}
