package app.di

import di.core.e0_2
import ua.com.renritra.screen.activeorderchangeprice.ActiveOrderChangePriceViewModel

/**
 * Entry token typed to exactly ActiveOrderChangePriceViewModel.
 */
class ActiveOrderChangePriceViewModelEntryType : e0_2<Pair<Class<ActiveOrderChangePriceViewModel>, () -> ActiveOrderChangePriceViewModel>>()
