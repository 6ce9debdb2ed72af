package app.di

import app.auth.AuthModeResolver
import org.kodein.di.TypeReference

/**
 * Type token for [AuthModeResolver].
 **/
class BindingKeyMe : TypeReference<AuthModeResolver>()
