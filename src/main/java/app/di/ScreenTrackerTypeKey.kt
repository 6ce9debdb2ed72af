/*
 * Captures the ScreenTracker type as a Kodein generic type reference.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class ScreenTrackerTypeKey : TypeReference<ScreenTracker>()
