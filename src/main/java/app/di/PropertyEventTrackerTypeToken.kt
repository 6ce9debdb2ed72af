/*
 * Kodein type key that binds or retrieves PropertyEventTracker by its type.
 */
package app.di

import app.analytics5.PropertyEventTracker
import org.kodein.di.TypeReference

class PropertyEventTrackerTypeToken : TypeReference<PropertyEventTracker>()
