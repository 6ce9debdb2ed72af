package app.di

import app.carclass2.AdditionalServicesInteractor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds an AdditionalServicesInteractor. Its orderFacade parameter is resolved through
 * OrderCreationApiTypeToken, while platform and app settings use their plain tokens. All three
 * lookups are untagged.
 */
public val AdditionalServicesInteractorProvider: NoArgBindingDI<*>.() -> AdditionalServicesInteractor = {
    AdditionalServicesInteractor(
        platform = directDI.Instance(generic(PlatformTypeToken()), null),
        appSettingsRepository = directDI.Instance(generic(AppSettingsRepositoryTypeToken()), null),
        orderFacade = directDI.Instance(generic(OrderCreationApiTypeToken()), null),
    )
}
