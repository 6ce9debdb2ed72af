package app.di

import growth.analytics.DriverSearchStatusProgressBarGroupProvider
import di.core.e0_2

/**
 * Fixes DriverSearchStatusProgressBarGroupProvider as the generic argument so it stays readable at
 * runtime.
 */
class DriverSearchStatusProgressBarGroupProviderTypeToken : e0_2<DriverSearchStatusProgressBarGroupProvider>()
