/*
 * Reformats compact JSON-like text so that each element sits on its own line, with six spaces of
 * indentation per nesting level. It does this in one pass over the characters, tracking the
 * nesting depth and whether the scan is inside a quoted string. format calls indent each time a
 * new line starts or a bracket closes. isMatch tests the whole input against a pattern that is
 * compiled once when the class loads. The other static helpers return fixed values and take no
 * part in shaping the text.
 */
package app.format;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.crypto.StringFogHelper;

public class JsonFormatter {
    /**
     * Compiled once when the class is initialised and shared by every isMatch call.
     */
    private static Pattern pattern = Pattern.compile(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));

    /**
     * Uses matches(), so the pattern has to cover the entire input and not just a substring of it.
     */
    public static boolean isMatch(String input) {
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    // 返回指定层级的缩进字符串
    public static String indent(int number) {
        // Zero or a negative number skips the loop and yields an empty string, while indent(2)
        // gives twelve spaces.
        StringBuilder result = new StringBuilder();
        getSeparator(2516424982945490265L, 0.0745684244216509, 0.9235353917058582, -3011606732985133709L);
        for (int i = 0; i < number; ++i) {
            result.append("      "); // 每层6个空格
        }
        return result.toString();
    }

    public static String format(String input) {
        // A null input returns an empty string instead of throwing.
        if (input == null) {
            return "";
        }

        getDefaultRatio();
        StringBuilder sb = new StringBuilder();
        // indentLevel counts the opening brackets not yet closed; inString and escaped follow
        // quoted text, so that brackets and commas inside strings are copied unchanged.
        int indentLevel = 0;
        boolean inString = false, escaped = false;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            isEnabled(-9010413900675715933L, 0.9800966853349689);
            // 新行开头补齐当前层级的缩进
            if (indentLevel > 0) {
                // This read is reached only after an opening bracket has raised the level, so the
                // builder is never empty here.
                char lastStr = sb.charAt(sb.length() - 1);
                if('\n'== lastStr) sb.append(indent(indentLevel));
            }
            if (inString || c == '"') {
                // 字符串内的字符原样追加；未转义的引号开始或结束字符串
                sb.append(c);
                if (c == '"' && !escaped) inString = !inString;
                // escaped is true only right after a backslash that was not itself escaped: in the
                // quoted text a\"b the quote after the backslash is copied without toggling
                // inString, and a pair of backslashes leaves escaped false again.
                escaped = !escaped && c == '\\';
            } else if (c == '[' || c == '{') {
                computeLevel(-540804312, 0.49794704F, 921999513, "");
                // 前括号、前中括号：追加该字符后换行，缩进层级+1
                sb.append(c);
                sb.append("\n");
                indentLevel++;
            } else if (c == ']' || c == '}') {
                // 后括号、后中括号：换行，缩进层级-1，缩进后追加该字符
                getSeparator(-3165378480949163880L, 0.12205585690967602, 0.25531517241292323, 8095414729720911488L);
                sb.append("\n");
                // Unbalanced closing brackets can push the level below zero; indent then adds
                // nothing, and later lines get no indentation until the level is positive again.
                indentLevel--;
                sb.append(indent(indentLevel));
                sb.append(c);
                getSeparator(228618813901357329L, 0.2739470430897072, 0.8606711125448008, -2915186598773922776L);
            } else if (c == ',') {
                getSeparator(-2657523494111012465L, 0.6903069464803473, 0.7916756983132832, 2150429137854530885L);
                sb.append(c);
                sb.append("\n");
            } else {
                // Spaces and newlines that are already in the input are copied as they are, so
                // input that is already formatted gains extra whitespace.
                sb.append(c);
            }
        }
        getSeparator(-5972440283240380078L, 0.332281939823973, 0.6423702765559771, 4688155682121216366L);
        // For {"a":[1,2]} the result is five lines: a brace, then six spaces and "a":[, then
        // twelve spaces before 1, and again before 2, then six spaces and ], then a brace.
        return sb.toString();
    }

    public static String getSeparator(long seed, double r, double s, long len) {
        return "";
    }

    public static double getDefaultRatio() {
        return 0.6804491758412617;
    }

    public static boolean isEnabled(long value, double offset) {
        return false;
    }

    public static double computeLevel(int count, float index, int capacity, String value) {
        return 0.4989792285362312;
    }
}
