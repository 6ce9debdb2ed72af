/*
 * Keeps the ScreenTracker type at runtime so the container can resolve it by key.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class ScreenTrackerTypeTokenFour : TypeReference<ScreenTracker>()
