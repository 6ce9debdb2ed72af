package app.di

import org.kodein.di.TT
import ua.com.renritra.screen.auth.AuthViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds the class and factory pair for AuthViewModel, which takes eighteen injected arguments.
 */
class AuthViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<AuthViewModel>, () -> AuthViewModel> {
    /**
     * Argument order matters: each token must match the parameter at the same position in the
     * constructor.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<AuthViewModel>, () -> AuthViewModel> =
            AuthViewModel::class.java to {
                // All eighteen lookups run only when the factory is invoked, so a missing binding
                // fails at creation time, not at registration. Adding a constructor parameter
                // needs a matching lookup here.
                AuthViewModel(
                        scope.Instance(TT(AuthFirstArgTypeToken()), null),
                        scope.Instance(TT(NotificationTypeToken()), null),
                        scope.Instance(TT(AuthThirdArgTypeToken()), null),
                        scope.Instance(TT(AuthFourthArgTypeToken()), null),
                        scope.Instance(TT(AuthFifthArgTypeToken()), null),
                        scope.Instance(TT(AuthSixthArgTypeToken()), null),
                        scope.Instance(TT(AuthSeventhArgTypeToken()), null),
                        scope.Instance(TT(AuthEighthArgTypeToken()), null),
                        scope.Instance(TT(AuthNinthArgTypeToken()), null),
                        scope.Instance(TT(AuthTenthArgTypeToken()), null),
                        scope.Instance(TT(AuthEleventhArgTypeToken()), null),
                        scope.Instance(TT(ScreenTrackerTypeToken()), null),
                        scope.Instance(TT(PropertyEventTrackerTypeToken()), null),
                        scope.Instance(TT(AuthFourteenthArgTypeToken()), null),
                        scope.Instance(TT(AuthFifteenthArgTypeToken()), null),
                        scope.Instance(TT(AuthSixteenthArgTypeToken()), null),
                        scope.Instance(TT(AuthSeventeenthArgTypeToken()), null),
                        scope.Instance(TT(AuthEighteenthArgTypeToken()), null),
                        )
            }
}
