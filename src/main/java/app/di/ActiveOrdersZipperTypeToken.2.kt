package app.di

import app.orders.history.ActiveOrdersZipper
import di.core.e0_2

/**
 * Type token used to look up the ActiveOrdersZipper binding.
 */
class ActiveOrdersZipperTypeToken : e0_2<ActiveOrdersZipper>()
