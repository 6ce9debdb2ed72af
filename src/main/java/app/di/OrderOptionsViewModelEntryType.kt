package app.di

import di.core.e0_2
import ua.com.renritra.screen.flow.orderoptions.OrderOptionsViewModel

/**
 * Entry token typed to exactly OrderOptionsViewModel.
 */
class OrderOptionsViewModelEntryType : e0_2<Pair<Class<OrderOptionsViewModel>, () -> OrderOptionsViewModel>>()
