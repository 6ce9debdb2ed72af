package app.di

import app.auth.AuthModeResolver
import di.core.e0_2

/**
 * Type token for [AuthModeResolver].
 **/
class BindingKeyMe : e0_2<AuthModeResolver>()
