package app.di

import org.kodein.di.TT
import app.push.PushService
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Takes three container lookups in constructor order: the Application, then the ErrorReporter,
 * then the PushRegistry. All three resolve before PushService is built.
 */
object PushServiceFactory : (NoArgSimpleBindingKodein<*>) -> PushService {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): PushService = singleton.run {
        PushService(Instance(TT(ApplicationTypeToken()), null), Instance(TT(ErrorReporterTypeToken()), null), Instance(TT(PushRegistryTypeToken()), null))
    }
}
