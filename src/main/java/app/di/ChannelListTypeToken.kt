/*
 * Type token for ScreenTracker; MessageTypeToken and VehicleTypeToken name it too.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class ChannelListTypeToken : TypeReference<ScreenTracker>()
