/*
 * Hashes text with MD5 and renders the 16 digest bytes as uppercase hex pairs joined by dashes, 47
 * characters in all.
 */
package ua.com.renritra.data.util

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {

    /**
     * Empty input yields an empty string without hashing.
     */
    fun asMd5(toHash: String) = if (TextUtils.isEmpty(toHash)) "" else getMd5(toHash)

    fun getMd5(toHash: String): String {
        val md5Message: String
        md5Message = try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val bytes = messageDigest.digest(toHash.toByteArray(Charset.forName("UTF-8")))
            val sb = StringBuilder()
            for ((index, byte) in bytes.withIndex()) {
                if (index != 0) {
                    sb.append("-")
                }
                // Masking turns a negative byte such as -1 into 255, printed as FF, instead of a
                // sign-extended int.
                val value = byte.toInt() and 0xff
                sb.append(String.format("%02X", value))
            }
            sb.toString()
        } catch (ex: NoSuchAlgorithmException) {
            ""
        } catch (ex: UnsupportedEncodingException) {
            ""
        }
        return md5Message
    }
}
