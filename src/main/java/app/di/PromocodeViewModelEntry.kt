package app.di

import di.core.e0_2
import ua.com.renritra.screen.sidebar.freerides.promocodes.PromocodeViewModel

/**
 * Type token for [PromocodeViewModel] paired with its factory.
 **/
class PromocodeViewModelEntry : e0_2<Pair<Class<PromocodeViewModel>, () -> PromocodeViewModel>>()
