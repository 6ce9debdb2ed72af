package app.di

import app.di4.OrderScreenView
import di.core.e0_2

/**
 * Type token used to look up the OrderScreenView binding.
 */
class OrderScreenViewTypeToken : e0_2<OrderScreenView>()
