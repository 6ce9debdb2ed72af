package app.di

import app.usecase.RiderWarningResolver
import org.kodein.di.TypeReference

// Type token for RiderWarningResolver.
class FactoryTypeRef : TypeReference<RiderWarningResolver>()
