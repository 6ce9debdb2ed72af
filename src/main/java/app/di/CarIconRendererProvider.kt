package app.di

import app.carclass2.CarIconRenderer
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a CarIconRenderer from four untagged lookups: context, preferences, repository key and
 * platform. Each uses a token specific to this renderer, so those tokens must be bound separately
 * from the general Context and Platform ones.
 */
public val CarIconRendererProvider: NoArgBindingDI<*>.() -> CarIconRenderer = {
    CarIconRenderer(
        context = directDI.Instance(generic(ContextAltToken()), null),
        preferences = directDI.Instance(generic(CarIconPreferencesToken()), null),
        repositoryKey = directDI.Instance(generic(CarIconRepositoryToken()), null),
        platform = directDI.Instance(generic(CarIconPlatformToken()), null),
    )
}
