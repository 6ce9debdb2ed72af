package app.di

import app.analytics5.PropertyEventTracker
import di.core.TypeToken

/**
 * Type key for the PropertyEventTracker binding.
 */
class PropertyEventTrackerToken : TypeToken<PropertyEventTracker>()
