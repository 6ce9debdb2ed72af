package app.di

import app.analytics5.PropertyEventTracker
import di.core.e0_2

/**
 * Type token naming PropertyEventTracker as the binding to resolve.
 */
class EventTypeToken : e0_2<PropertyEventTracker>()
