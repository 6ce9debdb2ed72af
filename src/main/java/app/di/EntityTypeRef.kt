package app.di

import app.ride2.AppFlagProvider
import di.core.TypeToken

// Type token for AppFlagProvider.
class EntityTypeRef : TypeToken<AppFlagProvider>()
