package app.di

import bindings.ProviderScope
import di.core.KClassFactory
import user.preferences.UserSectionReader

/**
 * Builds a UserSectionReader from one repository resolved from the scope.
 */
class UserSectionReaderProvider : (ProviderScope) -> UserSectionReader {
    override fun invoke(scope: ProviderScope): UserSectionReader {
        return UserSectionReader(
            scope.direct().instance(KClassFactory.create(AppRepositoryBindingToken2()), null),
        )
    }

}
