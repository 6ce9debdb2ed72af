/*
 * Builds the current user's rider entry with type WHO_RIDES_ME and the phone number with spaces
 * stripped. The corporate value is wrapped with a null second value.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.models.UIRider

class UserToUiRiderMapper : Mapper<User, UIRider>() {
    override fun map(from: User) =
        UIRider(
            type = UIRider.RiderType.WHO_RIDES_ME,
            name = from.firstName,
            phoneNumber = from.phone.replace(" ", ""),
            corporate = UIRider.UICorporate(from.corporate, null)
        )
}
