/*
 * Kodein type token capturing PropertyEventTracker for lookup through TT().
 */
package app.di

import app.analytics5.PropertyEventTracker
import org.kodein.di.TypeReference

class PropertyEventTrackerToken : TypeReference<PropertyEventTracker>()
