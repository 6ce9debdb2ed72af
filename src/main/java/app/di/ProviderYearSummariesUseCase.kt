/*
 * Builds YearSummariesUseCase for a Kodein binding, resolving its four constructor arguments from
 * the container.
 */
package app.di

import org.kodein.di.generic.instance
import app.yearsummary2.YearSummariesUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ProviderYearSummariesUseCase : (NoArgSimpleBindingKodein<*>) -> YearSummariesUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): YearSummariesUseCase {
        // Each instance() call gets its type from the constructor parameter in the same position.
        return YearSummariesUseCase(provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(), )
    }
}
