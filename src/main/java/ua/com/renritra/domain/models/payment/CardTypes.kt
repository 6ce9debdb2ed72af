/*
 * Names the two card brands and their leading-digit prefixes, and maps a free-form brand string
 * onto one of the two brand constants.
 */
package ua.com.renritra.domain.models.payment

object CardTypes {
    const val PREFIX_VISA = "4"
    const val PREFIX_MASTERCARD = "5"
    const val VISA = "VISA"
    const val MASTER_CARD = "MASTERCARD"

    /**
     * Matching ignores case, so "visa" or "Visa" both return VISA; null or any other text returns
     * null.
     */
    fun parseCardType(cardType: String?): String? {
        return when {
            cardType?.lowercase(java.util.Locale.getDefault()) == MASTER_CARD.lowercase(java.util.Locale.getDefault()) -> MASTER_CARD
            cardType?.lowercase(java.util.Locale.getDefault()) == VISA.lowercase(java.util.Locale.getDefault()) -> VISA
            else -> null
        }
    }
}
