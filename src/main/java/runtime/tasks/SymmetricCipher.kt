package runtime.tasks

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC cipher for short strings: the key is derived from a pass phrase and salt with PBKDF2,
 * the IV comes from a fixed phrase, and cipher text travels as Base64 text.
 */
class SymmetricCipher private constructor(private val secretKey: SecretKeySpec, private val ivSpec: IvParameterSpec) {

    fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey, ivSpec) }
        return Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** Null when the value is not text this cipher wrote. */
    fun decrypt(value: String): String? = runCatching {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, secretKey, ivSpec) }
        String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), Charsets.UTF_8)
    }.getOrNull()

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

        fun create(password: String, iv: String, salt: ByteArray): SymmetricCipher {
            val spec = PBEKeySpec(password.toCharArray(), salt, 1000, 256)
            val keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            return SymmetricCipher(SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv.toByteArray(Charsets.UTF_8).copyOf(16)))
        }
    }
}
