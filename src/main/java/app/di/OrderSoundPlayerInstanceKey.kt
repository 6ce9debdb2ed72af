/*
 * Kodein type key capturing OrderSoundPlayer, the type that ServiceBundleProvider builds.
 */
package app.di

import app.ride2.OrderSoundPlayer
import org.kodein.di.TypeReference

internal class OrderSoundPlayerInstanceKey : TypeReference<OrderSoundPlayer>()
