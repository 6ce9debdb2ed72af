package app.di

import app.auth.verification.DialCodeResolver
import di.core.e0_2

/**
 * Type token used to look up the DialCodeResolver binding.
 */
class DialCodeResolverTypeToken : e0_2<DialCodeResolver>()
