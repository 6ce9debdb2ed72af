package app.di

import org.kodein.di.TypeReference
import growth.analytics.DriverSearchStatusVideoGroupProvider

// Type token for DriverSearchStatusVideoGroupProvider.
class DelegateTypeRef : TypeReference<DriverSearchStatusVideoGroupProvider>()
