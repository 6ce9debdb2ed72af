package app.di

import app.ride2.AppFlagProvider
import org.kodein.di.TypeReference

// Type token for AppFlagProvider.
class EntityTypeRef : TypeReference<AppFlagProvider>()
