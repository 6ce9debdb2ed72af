package app.di

import app.di4.OrderScreenView
import di.core.e0_2

/**
 * A separate token class for the same OrderScreenView type.
 */
class OrderScreenViewTypeTokenTwo : e0_2<OrderScreenView>()
