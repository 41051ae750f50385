/*
 * An 11-digit, partly typed ID number gets -1 from getAgeFromIdCard, as an unreadable one does.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdCardUtilTest {

    @Test
    public void aPartlyTypedNumberHasNoAgeLikeAnUnreadableOne() {
        assertEquals(-1, IdCardUtil.getAgeFromIdCard("11010119900"));
    }
}
