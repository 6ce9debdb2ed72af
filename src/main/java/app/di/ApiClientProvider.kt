package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.ride2.UserDataProvider

/**
 * Builds a UserDataProvider from the single dependency under UserDataDependencyKey.
 */
internal class ApiClientProvider : Function1<NoArgSimpleBindingKodein<*>, UserDataProvider> {
    /**
     * A new UserDataProvider is constructed on every invocation of this function.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): UserDataProvider = UserDataProvider(
        scope.instance(),
    )
}
