package app.di

import org.kodein.di.TypeReference
import app.user.sections.UserProvider

/**
 * Type token for [UserProvider].
 **/
class BindingKeyMa : TypeReference<UserProvider>()
