package app.payments

import java.util.Locale

object CardBrandDetector {

    /**
     * Resolves the card brand (VISA or MASTERCARD) from the input string.
     */
    fun detectCardBrand(type: String?): String? {
        // Matching ignores case. For example, "Visa" returns "VISA"; other values and null return
        // null.
        return when (type?.lowercase(Locale.ROOT)) {
            "MASTERCARD".lowercase(Locale.ROOT) -> "MASTERCARD"
            "VISA".lowercase(Locale.ROOT) -> "VISA"
            else -> null
        }
    }
}
