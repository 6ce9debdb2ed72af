/*
 * Builds a WHO_RIDES_ME rider from a user's first name, phone and corporate flag.
 */
package app.mapper

import app.city2.User
import app.order.ui.Rider
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class EvvaRiaMeMapper : BaseMapper<User, Rider>() {

    override fun map(from: User): Rider {
        // Only spaces are removed from the phone, so "050 123" becomes "050123".
        return Rider(
            Rider.RiderType.WHO_RIDES_ME,
            from.firstName,
            from.phone.replace(" ", ""),
            corporate = Rider.CorporateInfo(from.corporate, null)
        )
    }
}
