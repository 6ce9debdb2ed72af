package app.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import di.core.TypeToken

/**
 * Describes the same LocalBroadcastManager type as LocalBroadcastManagerTypeToken.
 */
class LocalBroadcastManagerTokenAlt : TypeToken<LocalBroadcastManager>()
