package app.di

import di.core.TypeToken
import ua.com.renritra.screen.auth.AuthViewModel

/**
 * The subclass records the AuthViewModel pair type so it survives erasure.
 */
class AuthViewModelMapTypeToken : TypeToken<Pair<Class<AuthViewModel>, () -> AuthViewModel>>()
