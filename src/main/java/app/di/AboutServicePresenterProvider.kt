/*
 * Builds an AboutServicePresenter for Kodein, pulling each of its four dependencies from the
 * binding scope.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ui.aboutservice.AboutServicePresenter

class AboutServicePresenterProvider : (NoArgSimpleBindingKodein<*>) -> AboutServicePresenter {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AboutServicePresenter {
        // Arguments are positional, so each token must match its constructor slot; a null tag
        // selects the untagged binding.
        return AboutServicePresenter(
            scope.Instance(TT(ErrorReporterTypeTokenC()), null),
            scope.Instance(TT(UserFlagProviderTypeToken()), null),
            scope.Instance(TT(AppInfoTypeToken()), null),
            scope.Instance(TT(CitySettingsSourceTypeToken()), null),
        )
    }

}
