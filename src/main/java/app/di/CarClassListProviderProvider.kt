/*
 * Creates a CarClassListProvider from product, location and user dependencies taken from the
 * direct container.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.carclass2.CarClassListProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Product and location arguments use explicit type references; userSection resolves by inferred
 * type.
 */
public val CarClassListProviderProvider: NoArgSimpleBindingKodein<*>.() -> CarClassListProvider = {
    CarClassListProvider(
        productSection = dkodein.Instance(TT(ProductApiTypeToken()), null),
        locationSection = dkodein.Instance(TT(StateHandlerTypeToken()), null),
        userSection = dkodein.instance(),
    )
}
