package app.di

import app.home.CitySettingsSource
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Factory for CitySettingsSource; its single dependency is looked up from the container on each
 * call.
 */
public class ProvideCitySettingsSourceBinding : Function1<ProviderScope, Any?> {
    /**
     * The return type is non-null Any even though Function1 declares Any?.
     */
    public override fun invoke(provider: ProviderScope): Any =
        CitySettingsSource(provider.container.get(KClassFactory.keyOf(CitySettingsSourceDependencyToken()), null))
}
