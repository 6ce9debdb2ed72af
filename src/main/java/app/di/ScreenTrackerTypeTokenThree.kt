/*
 * Kodein type token capturing the ScreenTracker type for binding lookups.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class ScreenTrackerTypeTokenThree : TypeReference<ScreenTracker>()
