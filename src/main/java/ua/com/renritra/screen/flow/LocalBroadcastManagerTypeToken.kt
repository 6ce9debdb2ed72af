package ua.com.renritra.screen.flow

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.kodein.di.TypeReference

/**
 * Fixes the type argument of TypeReference to LocalBroadcastManager. The class adds no members.
 */
internal class LocalBroadcastManagerTypeToken : TypeReference<LocalBroadcastManager>()
