package ua.com.renritra.domain.models.payment

object CardTypes {
    const val PREFIX_VISA = "4"
    const val PREFIX_MASTERCARD = "5"
    const val VISA = "VISA"
    const val MASTER_CARD = "MASTERCARD"

    /**
     * Matching ignores case and returns the canonical constant, so "visa" gives VISA; null or any
     * other name gives null.
     */
    fun parseCardType(cardType: String?): String? {
        return when {
            cardType?.toLowerCase() == MASTER_CARD.toLowerCase() -> MASTER_CARD
            cardType?.toLowerCase() == VISA.toLowerCase() -> VISA
            else -> null
        }
    }
}
