package app.di

import org.kodein.di.TypeReference
import app.usecases.order.LocalActiveOrderFetcher

/**
 * Type token for [LocalActiveOrderFetcher].
 **/
class BindingKeyMs : TypeReference<LocalActiveOrderFetcher>()
