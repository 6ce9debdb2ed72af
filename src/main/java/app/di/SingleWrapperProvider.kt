/*
 * Builds a RecentAddressSource whose single dependency is the notifications repository bound in
 * the Kodein scope.
 */
package app.di

import org.kodein.di.TT
import app.address.suggest.RecentAddressSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SingleWrapperProvider : (NoArgSimpleBindingKodein<*>) -> RecentAddressSource {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): RecentAddressSource {
        // The lookup uses NotificationsRepositoryTypeToken with no tag.
        return RecentAddressSource(
            scope.Instance(TT(NotificationsRepositoryTypeToken()), null),
        )
    }

}
