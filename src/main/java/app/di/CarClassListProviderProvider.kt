package app.di

import app.carclass2.CarClassListProvider
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a CarClassListProvider. Products come from the ProductApi binding, appRepository from the
 * StateHandler binding, and originProvider from CarClassListOriginToken. Every lookup passes a
 * null tag.
 */
public val CarClassListProviderProvider: NoArgBindingDI<*>.() -> CarClassListProvider = {
    CarClassListProvider(
        productsProvider = directDI.Instance(generic(ProductApiTypeToken()), null),
        appRepository = directDI.Instance(generic(StateHandlerTypeToken()), null),
        originProvider = directDI.Instance(generic(CarClassListOriginToken()), null),
    )
}
