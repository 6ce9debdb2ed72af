package app.di

import di.core.e0_2
import app.usecases.order.SharedOrderStateUpdater

/**
 * Type token for [SharedOrderStateUpdater].
 **/
class BindingKeyNf : e0_2<SharedOrderStateUpdater>()
