/*
 * Third of three Kodein tokens for ScreenTracker, the same type as tokens A and B.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class ScreenTrackerTypeTokenC : TypeReference<ScreenTracker>()
