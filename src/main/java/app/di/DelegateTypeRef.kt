package app.di

import di.core.TypeToken
import growth.analytics.DriverSearchStatusVideoGroupProvider

// Type token for DriverSearchStatusVideoGroupProvider.
class DelegateTypeRef : TypeToken<DriverSearchStatusVideoGroupProvider>()
