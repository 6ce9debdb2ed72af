package app.di

import di.core.i0_2
import app.user.sections.UserCardProvider
import wc.j_2

internal class UserCardProviderFactory : Function1<j_2, UserCardProvider> {
    /**
     * Looks up the CursorTypeRef dependency with a null second argument and passes it to the
     * constructor.
     */
    override operator fun invoke(provider: j_2): UserCardProvider = UserCardProvider(provider.a().b(i0_2.b(CursorTypeRef()), null))
}
