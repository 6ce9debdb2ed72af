/*
 * Maps the details response to domain UserDetails: the response's hasAnimal becomes hasPets, and
 * the car and children flags are copied across under the same names.
 */
package user.mapper

import app.city2.UserDetails
import ua.com.renritra.base.data.remote.rest.response.user.UserDetailsResponse
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class UserDetailsMapper : BaseMapper<UserDetailsResponse, UserDetails>() {

    override fun map(from: UserDetailsResponse) = UserDetails(
        hasCar = from.hasCar,
        hasPets = from.hasAnimal,
        hasChildren = from.hasChildren
    )
}
