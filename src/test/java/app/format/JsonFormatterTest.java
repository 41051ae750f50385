/*
 * Commas, brackets, braces and an escaped quote inside string values stay untouched while the
 * object's top level is indented.
 */
package app.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonFormatterTest {

    @Test
    public void punctuationInsideStringValuesIsKeptAsItIs() {
        assertEquals("{\n      \"a\":\"x, [y] {z}\",\n      \"b\":\"q\\\"}\"\n}",
                JsonFormatter.format("{\"a\":\"x, [y] {z}\",\"b\":\"q\\\"}\"}"));
    }
}
