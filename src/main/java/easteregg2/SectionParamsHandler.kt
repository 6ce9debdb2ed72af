/*
 * Records what happened after an easter egg was presented. A popup is marked seen, then hidden
 * permanently if persistent, or hidden if only dismissible. An image egg clears the banner, and
 * other kinds do nothing.
 */
package easteregg2

import app.holiday.HolidayTheme
import order4.OrderFacade

class SectionParamsHandler(
    private val appSection: OrderFacade.IncreaseCarClassApi
) {

    fun handle(params: HolidayTheme.HomeEasterEgg) {
        (params as? HolidayTheme.HomeEasterEgg.PopupEasterEgg)?.run {
            appSection.markPopupSeen()
            if (persistent) {
                appSection.hidePopupPermanently()
            } else if (dismissible) {
                appSection.hidePopup()
            }
            return
        }
        (params as? HolidayTheme.HomeEasterEgg.ImageEasterEgg)?.run {
            appSection.clearBanner()
        }
    }
}
