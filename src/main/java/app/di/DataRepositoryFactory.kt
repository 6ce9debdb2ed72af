/*
 * Builds a RouteOrderCoordinator. Its first two arguments are resolved by inferred type, and the
 * last two by the untagged HolderTypeRef and FieldTypeRef tokens, in that order.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import data.location.RouteOrderCoordinator
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class DataRepositoryFactory : Function1<NoArgSimpleBindingKodein<*>, RouteOrderCoordinator> {
    override operator fun invoke(provider: NoArgSimpleBindingKodein<*>): RouteOrderCoordinator = RouteOrderCoordinator(provider.instance(), provider.instance(), provider.Instance(TT(HolderTypeRef()), null), provider.Instance(TT(FieldTypeRef()), null))
}
