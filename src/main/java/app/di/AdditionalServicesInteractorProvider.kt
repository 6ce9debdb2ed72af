/*
 * Constructs an AdditionalServicesInteractor, resolving all three arguments through explicit type
 * references with no tag.
 */
package app.di

import org.kodein.di.TT
import app.carclass2.AdditionalServicesInteractor
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Every call builds a new instance; the binding that registers this lambda decides whether it is
 * reused.
 */
public val AdditionalServicesInteractorProvider: NoArgSimpleBindingKodein<*>.() -> AdditionalServicesInteractor = {
    AdditionalServicesInteractor(
        platform = dkodein.Instance(TT(PlatformTypeToken()), null),
        remoteConfigSection = dkodein.Instance(TT(AppSettingsRepositoryTypeToken()), null),
        createOrderSection = dkodein.Instance(TT(OrderCreationApiTypeToken()), null),
    )
}
