/*
 * Builds an EtaOnMapGroupProvider inside a Kodein no-argument binding, mixing a lookup by explicit
 * token with a lookup by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import growth.analytics.EtaOnMapGroupProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an [EtaOnMapGroupProvider] from dependencies resolved in the scope.
 */
class ProviderFactoryGo : (NoArgSimpleBindingKodein<*>) -> EtaOnMapGroupProvider {

	/**
	 * getMeLocalUseCase is resolved through the ProviderTypeToken62 token with a null tag, and
	 * remoteConfigSection infers its type from the parameter.
	 */
	override fun invoke(p1: NoArgSimpleBindingKodein<*>): EtaOnMapGroupProvider = EtaOnMapGroupProvider(
			getMeLocalUseCase = p1.Instance(TT(ProviderTypeToken62()), null),
			remoteConfigSection = p1.instance(),
	)
}
