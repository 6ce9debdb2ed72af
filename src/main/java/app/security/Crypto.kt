/*
 * Wraps one SymmetricCipher, built from fixed key and IV arguments and a 16-byte array when the
 * object is first accessed. encrypt and decrypt return null and empty strings unchanged and hand
 * all other input to that cipher.
 */
package app.security

import runtime.tasks.SymmetricCipher

object Crypto {
    private val cipher = SymmetricCipher.create(
        "ENCRYPTION_KEY_PLACEHOLDER",
        "ENCRYPTION_IV_PLACEHOLDER",

        byteArrayOf(
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte()
        )
    )

    fun encrypt(s: String?): String? {
        if (s == null || s.isEmpty()) {
            return s
        }
        return cipher.encrypt(s)
    }

    fun decrypt(s: String?): String? {
        if (s == null || s.isEmpty()) {
            return s
        }
        return cipher.decrypt(s)
    }
}
