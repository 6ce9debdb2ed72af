/*
 * Passes only true focus values, so focus losses are dropped.
 */
package ua.com.renritra.screen.flow.evvaria.whoridesform

import io.reactivex.functions.Predicate

object FocusPredicate : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}
