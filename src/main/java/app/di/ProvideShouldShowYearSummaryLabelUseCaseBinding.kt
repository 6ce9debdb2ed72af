/*
 * Kodein binding factory that builds ShouldShowYearSummaryLabelUseCase from two container lookups.
 */
package app.di

import org.kodein.di.generic.instance
import app.yearsummary.ShouldShowYearSummaryLabelUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideShouldShowYearSummaryLabelUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, ShouldShowYearSummaryLabelUseCase> {
    /**
     * Both keys are inferred from the constructor parameter types, so changing a parameter type
     * changes which binding is fetched.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): ShouldShowYearSummaryLabelUseCase =
        ShouldShowYearSummaryLabelUseCase(
            provider.instance(),
            provider.instance())
}
