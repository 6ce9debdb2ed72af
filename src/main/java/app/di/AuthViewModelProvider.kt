/*
 * Supplies a Kodein binding entry pairing AuthViewModel's class with a lambda that builds it from
 * the captured scope. Nothing is resolved when invoke runs. Each later call of the lambda resolves
 * every dependency again and constructs a fresh AuthViewModel.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import ua.com.renritra.screen.auth.AuthViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AuthViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<AuthViewModel>, () -> AuthViewModel> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<AuthViewModel>, () -> AuthViewModel> =
            AuthViewModel::class.java to {
                // Sixteen of the eighteen arguments resolve by inferred parameter type. The
                // twelfth and thirteenth call Instance with an explicit TT-wrapped token and a
                // null tag, which selects the untagged binding for that token's type.
                AuthViewModel(
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.Instance(TT(ScreenTrackerTypeToken()), null),
                        scope.Instance(TT(PropertyEventTrackerTypeToken()), null),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        scope.instance(),
                        )
            }
}
