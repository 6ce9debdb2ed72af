/*
 * Turns domain UserDetails back into a request, passing the car, pets and children flags by
 * position, so their order must match the request constructor.
 */
package user.mapper

import app.city2.UserDetails
import ua.com.renritra.base.data.remote.rest.request.user.UserDetailsRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class UserDetailsRequestMapper : BaseMapper<UserDetails, UserDetailsRequest>() {

    override fun map(from: UserDetails) = UserDetailsRequest(
        from.hasCar,
        from.hasPets,
        from.hasChildren
    )
}
