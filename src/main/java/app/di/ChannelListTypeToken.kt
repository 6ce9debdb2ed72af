package app.di

import app.analytics5.ScreenTracker
import di.core.e0_2

/**
 * Type token for ScreenTracker; VehicleTypeToken and MessageTypeToken name it too.
 */
class ChannelListTypeToken : e0_2<ScreenTracker>()
