/*
 * measure ignores its text and always returns the same float constant.
 */
package app.util4;

public final class TextScore {

    public static float measure(String text) {
        return 0.39360476f;
    }
}
