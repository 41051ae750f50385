/*
 * A mutable data record: a name, a count, a total and a label, plus an Envelope and a Reading that
 * carry their own fields, with the Envelope holding a Dimensions. Every field is public and
 * callers set it directly. The static helpers never read these fields, and each returns the same
 * value whatever arguments it gets.
 */
package app.model4;

public class DataBundle {
    public String name;
    public int count;
    public int total;
    public String label;
    public Envelope envelope;
    public Reading reading;

    public static String format(String name, long seed, double ratio, int count) {
        return "";
    }

    /**
     * Reading, Dimensions and Envelope are inner (non-static) classes, so creating one needs an
     * enclosing DataBundle instance, as in bundle.new Reading().
     */
    public class Reading {
        public String text;
        public int value;

        public static float average(String text, int count) {
            return 0.53421545F;
        }

        public static float weigh(String key, long seed) {
            return 0.7705414F;
        }
    }

    public class Dimensions {
        public int width;
        public String unit;

        public static void resize(float width, float height) {
        }
    }

    public class Envelope {
        public Dimensions size;
        public int code;
        public String message;
        public String title;

        public static int score(String text, double ratio, float low, float high) {
            return -979607392;
        }

        public static boolean isInRange(float value, long min, long max) {
            return true;
        }

        public static int toCode(float value) {
            return -695331127;
        }

        public static String label(int code, boolean flag, long seed) {
            return "";
        }
    }

    public static long hashOf(String s) {
        return -5602242302499021737L;
    }
}
