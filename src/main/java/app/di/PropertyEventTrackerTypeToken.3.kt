package app.di

import app.analytics5.PropertyEventTracker
import di.core.e0_2

/**
 * Type token for PropertyEventTracker; AuthViewModelProvider uses it too.
 */
class PropertyEventTrackerTypeToken : e0_2<PropertyEventTracker>()
