package app.di

import org.kodein.di.TypeReference
import app.usecases.order.SharedOrderStateUpdater

/**
 * Type token for [SharedOrderStateUpdater].
 **/
class BindingKeyNf : TypeReference<SharedOrderStateUpdater>()
