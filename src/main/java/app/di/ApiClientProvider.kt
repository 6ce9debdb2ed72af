package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.ride2.GetCurrentCurrencyCodeUseCase

/**
 * Builds a GetCurrentCurrencyCodeUseCase from the single dependency under UserDataDependencyKey.
 */
internal class ApiClientProvider : Function1<NoArgSimpleBindingKodein<*>, GetCurrentCurrencyCodeUseCase> {
    /**
     * A new GetCurrentCurrencyCodeUseCase is constructed on every invocation of this function.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): GetCurrentCurrencyCodeUseCase = GetCurrentCurrencyCodeUseCase(
        scope.instance(),
    )
}
