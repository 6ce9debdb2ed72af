/*
 * Pairs DebtViewModel's class with a lambda that constructs it, resolving its dependencies from
 * the Kodein context passed to invoke.
 */
package app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.payment.debt.DebtViewModel

internal class DebtViewModelProvider :
    (NoArgBindingKodein<Any?>) -> Pair<Class<DebtViewModel>, () -> DebtViewModel> {

    override fun invoke(provider: NoArgBindingKodein<Any?>): Pair<Class<DebtViewModel>, () -> DebtViewModel> =
        DebtViewModel::class.java to {
            // All six arguments are looked up on every lambda call, each typed by its parameter. A
            // missing binding throws only at that point.
            DebtViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance()
            )
        }
}
