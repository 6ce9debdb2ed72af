package app.di

import app.ride2.OrderSoundPlayer
import di.core.TypeToken

/**
 * Key class typed as OrderSoundPlayer, the type ServiceBundleProvider builds.
 */
internal class OrderSoundPlayerKey : TypeToken<OrderSoundPlayer>()
