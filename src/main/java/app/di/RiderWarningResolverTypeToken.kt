package app.di

import app.usecase.RiderWarningResolver
import di.core.e0_2

/**
 * Type token for looking up RiderWarningResolver.
 */
class RiderWarningResolverTypeToken : e0_2<RiderWarningResolver>()
