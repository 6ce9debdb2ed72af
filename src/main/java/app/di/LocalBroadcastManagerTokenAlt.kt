/*
 * A second token that yields the same LocalBroadcastManager runtime type as
 * LocalBroadcastManagerTypeToken.
 */
package app.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.kodein.di.TypeReference

class LocalBroadcastManagerTokenAlt : TypeReference<LocalBroadcastManager>()
