package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.freerides.promocodes.PromocodeViewModel

/**
 * Type token for [PromocodeViewModel] paired with its factory.
 **/
class PromocodeViewModelEntry : TypeReference<Pair<Class<PromocodeViewModel>, () -> PromocodeViewModel>>()
