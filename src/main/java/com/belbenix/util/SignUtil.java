/*
 * Computes MD5 digests as hex text, which KeySortUtils uses for request signatures.
 */
package com.belbenix.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtil {

    /** 字符串 UTF-8 字节的 MD5，32 位小写十六进制 */
    public static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0–255 and %02x pads it, so 0x0f
                // becomes "0f" and the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform is required to provide MD5, so this branch only rethrows the
            // checked exception as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
