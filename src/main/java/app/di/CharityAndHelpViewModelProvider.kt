/*
 * Pairs CharityAndHelpViewModel's class with a factory lambda. The lambda resolves its one
 * dependency from the captured Kodein scope by inferred type only when called, creating a new
 * instance each time.
 */
package app.di

import org.kodein.di.generic.instance
import ua.com.renritra.screen.flow.main.v2.CharityAndHelpViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class CharityAndHelpViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<CharityAndHelpViewModel>, () -> CharityAndHelpViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<CharityAndHelpViewModel>, () -> CharityAndHelpViewModel> =
            CharityAndHelpViewModel::class.java to {
                CharityAndHelpViewModel(
                        scope.instance(),
                        )
            }
}
