package androidx.lifecycle.runtime;

public final class R {

    private R() {
    }

    public static float ismssidpsq0(int index, int count, float scale, double weight) {
        return 0.99444133F;
    }

    public static int mgvqmcmoil0() {
        return -1696716630;
    }

    public static final class id {

        private id() {
        }

        public static void fverc0() {
        }

        public static String mdxenoqx0(String label, long count, String name) {
            return "ettaniujdb";
        }

        public static double qajfoxsp0(String label, String name, double weight) {
            return 0.6672594115187823;
        }

        public static int vkogoatwss0(String label, String name, float scale, int index) {
            return -703776063;
        }

        public static final int view_tree_lifecycle_owner = 0x7f090bc0;
    }
}
