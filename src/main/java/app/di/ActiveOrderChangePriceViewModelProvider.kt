/*
 * Builds a Kodein binding entry that pairs ActiveOrderChangePriceViewModel's class with a factory
 * lambda, in the shape ActiveOrderChangePriceViewModelEntryType describes.
 */
package app.di

import org.kodein.di.generic.instance
import ua.com.renritra.screen.activeorderchangeprice.ActiveOrderChangePriceViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ActiveOrderChangePriceViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<ActiveOrderChangePriceViewModel>, () -> ActiveOrderChangePriceViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<ActiveOrderChangePriceViewModel>, () -> ActiveOrderChangePriceViewModel> =
            ActiveOrderChangePriceViewModel::class.java to {
                ActiveOrderChangePriceViewModel(
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        )
            }
}
