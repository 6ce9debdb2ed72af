package app.di

import app.mapping.SendTipsUseCase
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * Its only dependency comes from the container through HolidayCarClassStatsKey.
 */
object SendTipsUseCaseFactory : (SingletonScope) -> SendTipsUseCase {
    override fun invoke(singleton: SingletonScope): SendTipsUseCase = singleton.container.run {
        SendTipsUseCase(instance(KClassFactory.fromToken(HolidayCarClassStatsKey()), null))
    }
}
