/*
 * Type token naming PropertyEventTracker, which OrderDetailsViewModelProvider passes explicitly.
 */
package app.di

import app.analytics5.PropertyEventTracker
import org.kodein.di.TypeReference

class EventTypeToken : TypeReference<PropertyEventTracker>()
