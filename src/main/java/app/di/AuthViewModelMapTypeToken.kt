/*
 * Type token for the pair of AuthViewModel's Class and its factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.auth.AuthViewModel

class AuthViewModelMapTypeToken : TypeReference<Pair<Class<AuthViewModel>, () -> AuthViewModel>>()
