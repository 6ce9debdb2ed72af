/*
 * Binds SingletonService as a Kodein singleton created by SingletonService.Factory.create(). As in
 * the other modules, invoke delegates to configure so the object works as a builder function.
 */
package app.di

import org.kodein.di.Kodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.TT
import services.SingletonService
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Binds the singleton service.
 */
object SingletonModule : Function1<Kodein.Builder, Unit> {
    class SingletonTypeToken : TypeReference<SingletonService>()

    class SingletonFactory : Function1<NoArgSimpleBindingKodein<*>, SingletonService> {
        /**
         * The provider is unused, because creating the service draws nothing from the container.
         */
        override fun invoke(provider: NoArgSimpleBindingKodein<*>): SingletonService =
            SingletonService.Factory.create()
    }

    class SingletonTypeReference : TypeReference<SingletonService>()

    fun configure(builder: Kodein.Builder) {
        /**
         * SingletonTypeToken supplies the lookup key and SingletonTypeReference the created type.
         * Both capture SingletonService, so the binding is keyed on the service type itself.
         */
        builder.Bind(TT(SingletonTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(SingletonTypeReference()), null, true, SingletonFactory()))
    }

    override fun invoke(builder: Kodein.Builder) {
        configure(builder)
    }
}
