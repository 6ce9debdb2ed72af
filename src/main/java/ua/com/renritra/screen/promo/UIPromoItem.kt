/*
 * Closed set of promo list rows: an image header, or titled text.
 */
package ua.com.renritra.screen.promo

sealed class UIPromoItem {

    class UIPromoHeader(val imageUrl: String, val title: String) : UIPromoItem()

    class UIPromoInfo(val header: String, val text: String) : UIPromoItem()

}
