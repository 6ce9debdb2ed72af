package app.di

import app.push.PushService
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * Takes three container lookups in constructor order: the Application, then the ErrorReporter,
 * then the PushRegistry. All three resolve before PushService is built.
 */
object PushServiceFactory : (SingletonScope) -> PushService {
    override fun invoke(singleton: SingletonScope): PushService = singleton.container.run {
        PushService(instance(KClassFactory.fromToken(ApplicationTypeToken()), null), instance(KClassFactory.fromToken(ErrorReporterTypeToken()), null), instance(KClassFactory.fromToken(PushRegistryTypeToken()), null))
    }
}
