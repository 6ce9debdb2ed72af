/*
 * Provides one shared identity function over favorite address lists, used as the flatMapIterable
 * mapper.
 */
package ua.com.renritra.domain.usecase.favorites

import io.reactivex.functions.Function
import ua.com.renritra.domain.models.FavoriteAddress

internal class IdentityListFunction : Function<List<FavoriteAddress>, List<FavoriteAddress>> {
    companion object {
        val instance = IdentityListFunction()
    }

    /**
     * Returns the same list it receives.
     */
    override fun apply(it: List<FavoriteAddress>): List<FavoriteAddress> = it
}
