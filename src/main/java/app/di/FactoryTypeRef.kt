package app.di

import app.usecase.RiderWarningResolver
import di.core.TypeToken

// Type token for RiderWarningResolver.
class FactoryTypeRef : TypeToken<RiderWarningResolver>()
