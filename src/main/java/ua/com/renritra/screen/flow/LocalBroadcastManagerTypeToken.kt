package ua.com.renritra.screen.flow

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import di.core.e0_2

/**
 * Fixes the type argument of e0_2 to LocalBroadcastManager. The class adds no members.
 */
internal class LocalBroadcastManagerTypeToken : e0_2<LocalBroadcastManager>()
