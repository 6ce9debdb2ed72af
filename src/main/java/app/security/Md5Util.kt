/*
 * Produces MD5 digests of UTF-8 text as 16 upper-case hex pairs joined by dashes, 47 characters in
 * all. hashOrEmpty skips hashing for empty input. md5Hex logs a warning and returns an empty
 * string when the platform has no MD5.
 */
package app.security

import android.text.TextUtils
import android.util.Log
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.experimental.and

object Md5Util {
    fun hashOrEmpty(toHash: String): String {
        return if (TextUtils.isEmpty(toHash)) "" else md5Hex(toHash)
    }

    fun md5Hex(toHash: String): String {
        try {
            val instance = MessageDigest.getInstance("MD5")
            val digestBytes = instance.digest(toHash.toByteArray(Charset.forName("UTF-8")))
            val sb = StringBuilder()
            var isFirstIteration = true
            // Upper-case hex pairs joined with dashes
            for (b in digestBytes) {
                if (!isFirstIteration) {
                    sb.append("-")
                }
                isFirstIteration = false
                // Masking with 0xFF as a Byte leaves b unchanged. %02X prints a negative Byte as
                // its unsigned value, so -1 becomes FF.
                sb.append(String.format("%02X", b and 0xFF.toByte()))
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            Log.w("MD5Util", e.localizedMessage ?: "NoSuchAlgorithmException")
        } catch (e: UnsupportedEncodingException) {
            Log.w("MD5Util", e.localizedMessage ?: "UnsupportedEncodingException")
        }
        return ""
    }
}
