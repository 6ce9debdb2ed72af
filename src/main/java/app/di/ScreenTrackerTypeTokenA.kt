/*
 * First of three Kodein tokens for ScreenTracker, identical except for class name.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class ScreenTrackerTypeTokenA : TypeReference<ScreenTracker>()
