/*
 * Maps a fixed set of currency codes to the symbols shown for them.
 */
package ua.com.renritra.domain.models.location

enum class CountryInfo(val currencyCode: String, val symbol: String) {
    UKRAINE("UAH", "₴"),
    EUROPE("EUR", "€"),
    TURKEY("TRY", "₺"),
    GEORGIA("GEL", "₾"),
    KENYA("KES", "KSh"),
    NIGERIA("NGN", "₦");

    companion object {
        fun codeToSymbol(code: String): String {
            // The code match ignores case, so "uah" gives "₴"; an unknown code returns an empty
            // string, never null.
            return values().find { it.currencyCode.equals(code, true) }?.symbol ?: ""
        }
    }
}
