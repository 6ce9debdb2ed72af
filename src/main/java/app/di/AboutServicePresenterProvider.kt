package app.di

import bindings.ProviderScope
import di.core.KClassFactory
import ui.aboutservice.AboutServicePresenter

/**
 * Builds an AboutServicePresenter from four lookups, passed in the constructor's order.
 */
class AboutServicePresenterProvider : (ProviderScope) -> AboutServicePresenter {
    override fun invoke(scope: ProviderScope): AboutServicePresenter {
        // Each argument is resolved separately, so the first lookup that fails ends the build
        // before the rest run.
        return AboutServicePresenter(
            scope.direct().instance(KClassFactory.create(ErrorReporterTypeTokenC()), null),
            scope.direct().instance(KClassFactory.create(UserFlagProviderTypeToken()), null),
            scope.direct().instance(KClassFactory.create(AppInfoTypeToken()), null),
            scope.direct().instance(KClassFactory.create(CitySettingsSourceTypeToken()), null),
        )
    }

}
