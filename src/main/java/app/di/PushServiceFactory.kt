package app.di

import org.kodein.di.TT
import app.payment.model.UserDataManager
import app.push.InfobipPushService
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Takes three container lookups in constructor order: the Application, then the ErrorReporter,
 * then the InfobipPushActionsWrapper. All three resolve before the push service is built.
 */
object PushServiceFactory : (NoArgSimpleBindingKodein<*>) -> UserDataManager {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): UserDataManager = singleton.run {
        InfobipPushService(Instance(TT(ApplicationTypeToken()), null), Instance(TT(ErrorReporterTypeToken()), null), Instance(TT(PushRegistryTypeToken()), null))
    }
}
