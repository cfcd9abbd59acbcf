/*
 * Checks that HashUtil.md5 returns a lowercase hexadecimal MD5 digest, for a short text and for
 * empty input.
 */
package crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HashUtilTest {

    @Test
    public void md5GivesTheLowerCaseHexDigestThatLogInSends() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", HashUtil.md5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", HashUtil.md5(""));
    }
}
