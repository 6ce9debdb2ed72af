package app.di

import org.kodein.di.generic.instance
import app.userprefs.RemotePreferenceFetcher
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [RemotePreferenceFetcher] from dependencies resolved in the scope.
 */
class ProviderFactoryIb : (NoArgSimpleBindingKodein<*>) -> RemotePreferenceFetcher {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): RemotePreferenceFetcher = RemotePreferenceFetcher(
			userSection = p1.instance(),
	)
}
