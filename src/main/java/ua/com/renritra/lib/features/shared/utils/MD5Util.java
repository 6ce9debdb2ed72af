/*
 * Hashes a string's UTF-8 bytes with MD5 and formats the digest as upper-case hex byte pairs
 * joined by dashes.
 */
package ua.com.renritra.lib.features.shared.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ua.com.renritra.lib.logs.Logr;

public class MD5Util {

    public static String getMd5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] messageDigest = md.digest(input.getBytes("UTF-8"));

            StringBuilder sb = new StringBuilder();

            // The flag is set after the first byte, so a dash goes before every byte but the
            // first, giving 16 pairs in 47 characters.
            boolean first = false;
            for (byte b : messageDigest) {
                if (first) {
                    sb.append("-");
                }
                // Masking with 0xFF maps negative bytes to 0 through 255, so byte -1 prints "FF".
                sb.append(String.format("%02X", 0xFF & b));
                first = true;
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Logr.e(e);
            // Errors yield an empty string rather than an exception.
            return "";
        }
    }

    /**
     * Null or empty input returns an empty string without hashing; getMd5 would throw on null.
     */
    public static String asMd5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return getMd5(string);
    }
}
