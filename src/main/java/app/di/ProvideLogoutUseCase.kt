/*
 * Builds a LogoutUseCase from two container lookups, each resolved by the type of the named
 * parameter it fills; a missing untagged binding for either one makes the construction fail.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecase2.LogoutUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideLogoutUseCase : Function1<NoArgSimpleBindingKodein<*>, LogoutUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): LogoutUseCase {
        return LogoutUseCase(
            dataSource = provider.instance(),
            clearRelatedUserDataUseCase = provider.instance())
    }
}
