/*
 * Captures MapEventTracker; MapEventTrackerTypeKey captures the very same type.
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class MapEventTrackerKey : TypeReference<MapEventTracker>()
