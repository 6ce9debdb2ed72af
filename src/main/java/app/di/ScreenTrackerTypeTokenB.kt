/*
 * Second of three Kodein tokens for ScreenTracker, the same type as tokens A and C.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class ScreenTrackerTypeTokenB : TypeReference<ScreenTracker>()
