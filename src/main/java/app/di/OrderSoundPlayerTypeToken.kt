package app.di

import app.ride2.OrderSoundPlayer
import org.kodein.di.TypeReference

/**
 * Kodein type token for [OrderSoundPlayer].
 */
public class OrderSoundPlayerTypeToken : TypeReference<OrderSoundPlayer>()
