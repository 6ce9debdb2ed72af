/*
 * Pairs BlacklistScreenViewModel's class with a lambda that builds it, the same pair shape
 * VersionServiceBinding turns into ViewModelFactory's class-to-factory map.
 */
package app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.sidebar.settings.blacklist.BlacklistScreenViewModel

internal class BlacklistScreenViewModelProvider :
    (NoArgBindingKodein<Any?>) -> Pair<Class<BlacklistScreenViewModel>, () -> BlacklistScreenViewModel> {

    override fun invoke(
        provider: NoArgBindingKodein<Any?>
    ): Pair<Class<BlacklistScreenViewModel>, () -> BlacklistScreenViewModel> =
        BlacklistScreenViewModel::class.java to {
            // Runs on each lambda call and builds a new instance. Kodein infers the type of each
            // of the four arguments from its constructor position.
            BlacklistScreenViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance(),
                provider.instance()
            )
        }
}
