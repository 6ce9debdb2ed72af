package promo2

/**
 * Sealed, so the adapter's when blocks must cover both subtypes.
 */
sealed class PromoItem {

    class HeaderItem(val imageUrl: String, val title: String) : PromoItem()

    class InfoItem(val header: String, val text: String) : PromoItem()

}
