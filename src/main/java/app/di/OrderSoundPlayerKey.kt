/*
 * Second OrderSoundPlayer type key; TT reads only its captured generic argument.
 */
package app.di

import app.ride2.OrderSoundPlayer
import org.kodein.di.TypeReference

internal class OrderSoundPlayerKey : TypeReference<OrderSoundPlayer>()
