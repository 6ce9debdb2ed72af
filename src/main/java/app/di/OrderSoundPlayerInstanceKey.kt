package app.di

import app.ride2.OrderSoundPlayer
import di.core.TypeToken

/**
 * Another OrderSoundPlayer key, a separate class from OrderSoundPlayerKey.
 */
internal class OrderSoundPlayerInstanceKey : TypeToken<OrderSoundPlayer>()
