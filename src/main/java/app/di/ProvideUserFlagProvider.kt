package app.di

import org.kodein.di.generic.instance
import app.user.sections.GetUserCorporateUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for GetUserCorporateUseCase wrapping the flag store resolved from the container.
 */
class ProvideUserFlagProvider : Function1<NoArgSimpleBindingKodein<*>, GetUserCorporateUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetUserCorporateUseCase {
        // The store is resolved through UserFlagToken, not through a type key for GetUserCorporateUseCase
        // itself.
        return GetUserCorporateUseCase(dataSection = provider.instance())
    }
}
