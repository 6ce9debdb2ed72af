/*
 * Builds a UserSectionReader from one Kodein lookup whose type is inferred from the constructor
 * parameter.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import user.preferences.UserSectionReader

class UserSectionReaderProvider : (NoArgSimpleBindingKodein<*>) -> UserSectionReader {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): UserSectionReader {
        return UserSectionReader(
            scope.instance(),
        )
    }

}
