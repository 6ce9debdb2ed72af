package app.di

import org.kodein.di.generic.instance
import app.geo2.GetNearbyDriversUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for GetNearbyDriversUseCase, which takes two distinct location repositories.
 */
class ProvideGetNearbyDriversUseCase : Function1<NoArgSimpleBindingKodein<*>, GetNearbyDriversUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetNearbyDriversUseCase {
        // The driver-location section and the user state are each looked up by their own type.
        return GetNearbyDriversUseCase(
            driverLocationSection = provider.instance(),
            appSection = provider.instance())
    }
}
