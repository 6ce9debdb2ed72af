package app.di

import di.core.TypeToken
import ua.com.renritra.screen.activeorder.ActiveOrderViewModel

/**
 * Token for the class-and-factory pair of ActiveOrderViewModel.
 */
class ActiveOrderViewModelKey : TypeToken<Pair<Class<ActiveOrderViewModel>, () -> ActiveOrderViewModel>>()
