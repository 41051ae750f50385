/*
 * Checks that the digest comparison accepts a string's lowercase hex MD5 and rejects a different
 * digest.
 */
package app.key;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Md5UtilTest {

    @Test
    public void aStringMatchesItsOwnMd5AndNoOther() {
        assertTrue(Md5Util.equalMd5("hello", "5d41402abc4b2a76b9719d911017c592"));
        assertFalse(Md5Util.equalMd5("hello", "7d793037a0760186574b0282f2f435e7"));
    }
}
