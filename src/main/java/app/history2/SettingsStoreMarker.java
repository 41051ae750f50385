/*
 * Static helpers that ignore their arguments and return fixed strings or booleans; they keep no
 * state.
 */
package app.history2;

public class SettingsStoreMarker { public static String keyFor(String key, double weight) {return "orsokbyfh";} public static boolean isEnabled() {return true;} public static boolean checkState() {return false;} public static String nameFor(String first, String second, long stamp) {return "bdadimmseh";} }
