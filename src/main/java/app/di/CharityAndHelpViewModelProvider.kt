package app.di

import di.core.i0_2
import ua.com.renritra.screen.flow.main.v2.CharityAndHelpViewModel
import wc.j_2

/**
 * Builds the class and factory pair for CharityAndHelpViewModel.
 */
class CharityAndHelpViewModelProvider : (j_2<*>) -> Pair<Class<CharityAndHelpViewModel>, () -> CharityAndHelpViewModel> {
    /**
     * Its single dependency is resolved from the scope each time the factory runs.
     */
    override fun invoke(scope: j_2<*>): Pair<Class<CharityAndHelpViewModel>, () -> CharityAndHelpViewModel> =
            CharityAndHelpViewModel::class.java to {
                CharityAndHelpViewModel(
                        scope.a().b(i0_2.b(CharityAndHelpDependencyTypeToken()), null),
                        )
            }
}
