package app.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import di.core.TypeToken

/**
 * Keeps the LocalBroadcastManager type at runtime for container lookup.
 */
class LocalBroadcastManagerTypeToken : TypeToken<LocalBroadcastManager>()
