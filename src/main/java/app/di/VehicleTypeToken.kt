package app.di

import app.analytics5.ScreenTracker
import di.core.e0_2

/**
 * Type token for ScreenTracker; MessageTypeToken and ChannelListTypeToken name it too.
 */
class VehicleTypeToken : e0_2<ScreenTracker>()
