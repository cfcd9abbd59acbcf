/*
 * String helpers: a character-wise XOR and an MD5 digest rendered as lowercase hex.
 */
package crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密处理工具类
 **/
public class HashUtil {

    // XORs every character with 0x6c ('l')
    public static String xorString(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ 'l');
        }
        return new String(chars);
    }

    /**
     * Each byte becomes two lowercase hex digits, so a 16-byte MD5 digest gives 32 characters.
     */
    private static String toHex(byte buffer[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            int n = buffer[i];
            // Lifts a negative byte into 0..255: -16 & 0x7F is 112, plus 128 gives 240, printed
            // "f0".
            if (n < 0) {
                n &= 0x7F;
                n += 128;
            }
            // Keeps every byte two digits wide, so 10 prints as "0a".
            if (n < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(n));
        }
        return sb.toString();
    }

    public static String md5(String input) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            md5.update(input.getBytes());
            return toHex(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
