package app.di

import di.core.e0_2
import app.usecases.order.LocalActiveOrderFetcher

/**
 * Type token for [LocalActiveOrderFetcher].
 **/
class BindingKeyMs : e0_2<LocalActiveOrderFetcher>()
