package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

/**
 * Kodein type key for ScreenTracker, made by subclassing TypeReference.
 */
class ScreenTrackerTypeToken : TypeReference<ScreenTracker>()
