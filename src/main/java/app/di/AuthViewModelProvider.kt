package app.di

import di.core.i0_2
import ua.com.renritra.screen.auth.AuthViewModel
import wc.j_2

/**
 * Builds the class and factory pair for AuthViewModel, which takes eighteen injected arguments.
 */
class AuthViewModelProvider : (j_2<*>) -> Pair<Class<AuthViewModel>, () -> AuthViewModel> {
    /**
     * Argument order matters: each token must match the parameter at the same position in the
     * constructor.
     */
    override fun invoke(scope: j_2<*>): Pair<Class<AuthViewModel>, () -> AuthViewModel> =
            AuthViewModel::class.java to {
                // All eighteen lookups run only when the factory is invoked, so a missing binding
                // fails at creation time, not at registration. Adding a constructor parameter
                // needs a matching lookup here.
                AuthViewModel(
                        scope.a().b(i0_2.b(AuthFirstArgTypeToken()), null),
                        scope.a().b(i0_2.b(NotificationTypeToken()), null),
                        scope.a().b(i0_2.b(AuthThirdArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthFourthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthFifthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthSixthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthSeventhArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthEighthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthNinthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthTenthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthEleventhArgTypeToken()), null),
                        scope.a().b(i0_2.b(ScreenTrackerTypeToken()), null),
                        scope.a().b(i0_2.b(PropertyEventTrackerTypeToken()), null),
                        scope.a().b(i0_2.b(AuthFourteenthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthFifteenthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthSixteenthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthSeventeenthArgTypeToken()), null),
                        scope.a().b(i0_2.b(AuthEighteenthArgTypeToken()), null),
                        )
            }
}
