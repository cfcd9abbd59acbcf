package cn.daltenex.pos.common.encrypt.codec;

import android.util.Base64;

/**
 * Base64 for request/page parameters and cipher text: decode accepts line breaks, encode writes
 * one line.
 */
public class ParamCodec {

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
