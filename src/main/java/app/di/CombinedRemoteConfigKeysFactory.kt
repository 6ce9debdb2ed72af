package app.di

import app.remoteconfig.CombinedRemoteConfigKeys
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * Argument order follows the constructor: the KeysProviderTypeTokenSecond dependency comes first
 * and RemoteKeysSourceTypeToken second. Every lookup passes null as its second argument.
 */
object CombinedRemoteConfigKeysFactory : (SingletonScope) -> CombinedRemoteConfigKeys {
    override fun invoke(singleton: SingletonScope): CombinedRemoteConfigKeys = singleton.container.run {
        CombinedRemoteConfigKeys(instance(KClassFactory.fromToken(KeysProviderTypeTokenSecond()), null), instance(KClassFactory.fromToken(RemoteKeysSourceTypeToken()), null))
    }
}
