/*
 * Recovery function for onErrorReturn that replaces any error with an empty address list.
 */
package ua.com.renritra.usecase.autocomplete

import io.reactivex.functions.Function
import ua.com.renritra.models.UIAddress

internal object FavoritesErrorFallback :
    Function<Throwable, List<UIAddress>> {
    override fun apply(it: Throwable): List<UIAddress> = emptyList()
}
