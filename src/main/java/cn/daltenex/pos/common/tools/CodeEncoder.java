/*
 * Converts non-negative long ids into short codes in base 33 over a shuffled alphabet, and
 * converts them back. encode writes digits most significant first. If the code is shorter than six
 * characters, encode appends the terminator 'o' and random alphabet characters until it has six.
 * decode reads digits until it meets 'o' and ignores everything after it. Because the padding is
 * random, one id can produce different codes, and they all decode to the same value.
 */
package cn.daltenex.pos.common.tools;

import java.util.Random;

public class CodeEncoder {

    // 定义一个字符用来补齐 6 位数字,必须是"alphabet"中没有的
    private static final char terminator = 'o';
    // 定义最小长度
    private final static int minLength = 6;
    // 定义一组字符用来做进制转换
    private static final char[] alphabet = {'q', 'w', 'e',
            '8', 'a', 's', '2', 'd', 'z', 'x',
            '9', 'c', '7', 'p', '5', 'i', 'k',
            '3', 'm', 'j', 'u', 'f', 'r', '4',
            'v', 'y', 'l', 't', 'n', '6', 'b', 'g', 'h'};
    // 进制基数,即 alphabet 的长度
    private static final int base = alphabet.length;

    /**
     * 编码还原为数字
     */
    public static long decode(String code) {
        // Works only for codes made of alphabet characters and 'o'.
        char[] chars = code.toCharArray();
        long value = 0;
        int k;
        // 编码还原为数字,遇到补位字符即结束
        for (int i = 0; i < chars.length; i++) {
            k = 0;
            // The lookup is linear. A character missing from the alphabet keeps k at 0, the same
            // as 'q'.
            for (int j = 0; j < base; j++) {
                if (chars[i] == alphabet[j]) {
                    k = j;
                    break;
                }
            }
            if (chars[i] == terminator) {
                return value;
            } else if (i > 0) {
                value = value * base + k;
            } else {
                // The first digit seeds value. This equals value * base + k, since value is still
                // 0.
                value = k;
            }
        }
        return value;
    }

    /**
     * Prints the base (33), encode(10001), and its decoding. For "x2eoeu" the digits x=9, 2=6, e=2
     * give 9*1089 + 6*33 + 2 = 10001, and the text after 'o' is ignored.
     */
    public static void demo(String args[]) {
        // 当前使用长度
        System.out.println(base);
        // 数字转换为编码
        String encode = encode(10001);
        System.out.println(encode);
        // 编码还原为数字
        long decode = decode(encode);
        System.out.println(decode);
        long decode1 = decode("x2eoeu");
        System.out.println(decode1);
    }

    /**
     * 数字转换为编码
     */
    public static String encode(long id) {
        int i = 32;
        // 32 slots are enough, since Long.MAX_VALUE needs 13 base-33 digits.
        char[] buf = new char[32];
        // Digits fill the buffer from its end backwards. Example: 10001 = 9*33^2 + 6*33 + 2 gives
        // "x2e". The id is expected to be non-negative, because a negative remainder has no
        // alphabet index.
        while ((id / base) > 0) {
            // 利用拆分对应数字来实现
            // 先对 base 取余数”id % base“,再将余数转为对应的字符,逐个放入数组,
            buf[--i] = alphabet[(int) (id % base)];
            id /= base;
        }
        // 最后将“id / base”得到的商转为对应的字符
        buf[--i] = alphabet[(int) (id % base)];
        // 从数组到字符串
        String code = new String(buf, i, (32 - i));
        // 需要补齐6位
        if (code.length() < minLength) {
            StringBuilder appendCode = new StringBuilder();
            appendCode.append(terminator);
            Random random = new Random();
            // Runs minLength - length - 1 times, so with the terminator the code reaches exactly
            // six characters. "x2e" gets 'o' plus two random characters.
            for (int i1 = 1; i1 < minLength - code.length(); i1++) {
                appendCode.append(alphabet[random.nextInt(base)]);
            }
            code += appendCode.toString();
        }
        return code;
    }
}
