package app.di

import di.core.e0_2
import ua.com.renritra.screen.activeorderrate.RateActiveOrderViewModel

/**
 * Token for RateActiveOrderViewModel's class and factory pair.
 */
class RateActiveOrderViewModelTypeToken : e0_2<Pair<Class<RateActiveOrderViewModel>, () -> RateActiveOrderViewModel>>()
