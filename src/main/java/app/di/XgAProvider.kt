package app.di

import org.kodein.di.TT
import app.section.DisableIncreasedDemandNotificationUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a DisableIncreasedDemandNotificationUseCase from one dependency looked up through the resolver.
 */
internal object XgAProvider : (NoArgSimpleBindingKodein<*>) -> DisableIncreasedDemandNotificationUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DisableIncreasedDemandNotificationUseCase {
        // A new controller is made per call, and TypeTokenPfEC picks the dependency.
        return DisableIncreasedDemandNotificationUseCase(provider.Instance(TT(UserStateTypeToken()), null))
    }
}
