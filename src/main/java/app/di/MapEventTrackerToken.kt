/*
 * Kodein type token capturing MapEventTracker for lookup through TT().
 */
package app.di

import app.analytics5.MapEventTracker
import org.kodein.di.TypeReference

class MapEventTrackerToken : TypeReference<MapEventTracker>()
