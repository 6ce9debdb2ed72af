/*
 * Type token for ScreenTracker; ChannelListTypeToken and VehicleTypeToken name it too.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class MessageTypeToken : TypeReference<ScreenTracker>()
