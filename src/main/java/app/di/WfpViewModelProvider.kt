/*
 * Pairs WfpViewModel's class with a factory lambda. The lambda resolves its three dependencies
 * from the captured Kodein scope by inferred type only when called, producing a new instance each
 * time.
 */
package app.di

import org.kodein.di.generic.instance
import ua.com.renritra.screen.payment.addcard.wfp.WfpViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class WfpViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<WfpViewModel>, () -> WfpViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<WfpViewModel>, () -> WfpViewModel> =
            WfpViewModel::class.java to {
                WfpViewModel(
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        )
            }
}
