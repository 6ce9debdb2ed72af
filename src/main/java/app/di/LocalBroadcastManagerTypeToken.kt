/*
 * Subclassing TypeReference keeps LocalBroadcastManager as a runtime type for container lookups.
 */
package app.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.kodein.di.TypeReference

class LocalBroadcastManagerTypeToken : TypeReference<LocalBroadcastManager>()
