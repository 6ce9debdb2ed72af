package app.di

import app.ride2.RateDriverItemsProvider
import org.kodein.di.TypeReference

/**
 * Type token for [RateDriverItemsProvider].
 **/
class BindingKeyNb : TypeReference<RateDriverItemsProvider>()
