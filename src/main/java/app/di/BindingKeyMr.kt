package app.di

import app.analytics5.MapEventTracker
import di.core.e0_2

/**
 * Type token for [MapEventTracker].
 **/
class BindingKeyMr : e0_2<MapEventTracker>()
