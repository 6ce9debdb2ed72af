/*
 * Builds an EtaDecreaseOverTenMinGroupProvider inside a Kodein no-argument binding, resolving both
 * dependencies through explicit type tokens.
 */
package app.di

import org.kodein.di.TT
import growth.analytics.EtaDecreaseOverTenMinGroupProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an [EtaDecreaseOverTenMinGroupProvider] from dependencies resolved in the scope.
 */
class ProviderFactoryHp : (NoArgSimpleBindingKodein<*>) -> EtaDecreaseOverTenMinGroupProvider {

	/**
	 * Each TT wraps a TypeReference subclass, and the null means an untagged lookup; TypeTokenH10
	 * captures OrderFacade.OrderSettingsApi.
	 */
	override fun invoke(p1: NoArgSimpleBindingKodein<*>): EtaDecreaseOverTenMinGroupProvider = EtaDecreaseOverTenMinGroupProvider(
			getMeLocalUseCase = p1.Instance(TT(TypeTokenG10()), null),
			remoteConfigSection = p1.Instance(TT(TypeTokenH10()), null),
	)
}
