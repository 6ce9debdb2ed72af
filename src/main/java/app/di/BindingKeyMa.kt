package app.di

import di.core.e0_2
import app.user.sections.UserProvider

/**
 * Type token for [UserProvider].
 **/
class BindingKeyMa : e0_2<UserProvider>()
