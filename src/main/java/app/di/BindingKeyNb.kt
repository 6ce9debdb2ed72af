package app.di

import app.ride2.RateDriverItemsProvider
import di.core.e0_2

/**
 * Type token for [RateDriverItemsProvider].
 **/
class BindingKeyNb : e0_2<RateDriverItemsProvider>()
