/*
 * Mapping function built around one order: given a user, it returns a copy of that order whose
 * createdBy holds the user's uid and phone.
 */
package ua.com.renritra.domain.usecase.createorder

import io.reactivex.functions.Function
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.CreatedBy
import ua.com.renritra.domain.models.user.User

internal class CreatedByMapper(private val order: ActiveOrder) : Function<User, ActiveOrder> {

    override fun apply(user: User): ActiveOrder =
            order.copy(createdBy = CreatedBy(user.uid, user.phone))
}
