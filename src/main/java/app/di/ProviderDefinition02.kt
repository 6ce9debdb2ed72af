/*
 * Kodein factory for CancelBtnUseCase: the first three constructor arguments resolve by inferred
 * parameter type, and the fourth comes from an explicit OrderSettingsApiToken lookup.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import growth.analytics.CancelBtnUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition02 : Function1<NoArgSimpleBindingKodein<*>, CancelBtnUseCase> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): CancelBtnUseCase {
    // The tag is null, so only the untagged binding under this token matches.
    val analyticsTracker = provider.Instance(TT(OrderSettingsApiToken()), null)
    return CancelBtnUseCase(provider.instance(), provider.instance(), provider.instance(), analyticsTracker)
  }
}
