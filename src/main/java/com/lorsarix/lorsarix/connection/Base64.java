package com.lorsarix.lorsarix.connection;

/**
 * Base64 helpers of the legacy flow: encoding without line breaks, decoding that skips whitespace.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] source) {
        return android.util.Base64.decode(source, android.util.Base64.DEFAULT);
    }
}
