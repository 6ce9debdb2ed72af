package app.di

import app.analytics5.ScreenTracker
import di.core.e0_2

/**
 * Type token for ScreenTracker; VehicleTypeToken and ChannelListTypeToken name it too.
 */
class MessageTypeToken : e0_2<ScreenTracker>()
