package app.di

import app.analytics5.PropertyEventTracker
import di.core.TypeToken

/**
 * Key for PropertyEventTracker in the di.core container.
 */
class PropertyEventTrackerTypeToken : TypeToken<PropertyEventTracker>()
