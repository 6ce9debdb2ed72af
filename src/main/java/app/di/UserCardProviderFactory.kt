package app.di

import org.kodein.di.TT
import app.user.sections.UserCardProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class UserCardProviderFactory : Function1<NoArgSimpleBindingKodein<*>, UserCardProvider> {
    /**
     * Looks up the CursorTypeRef dependency with a null second argument and passes it to the
     * constructor.
     */
    override operator fun invoke(provider: NoArgSimpleBindingKodein<*>): UserCardProvider = UserCardProvider(provider.Instance(TT(CursorTypeRef()), null))
}
