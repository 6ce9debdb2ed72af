package app.di

import di.core.TypeToken
import ua.com.renritra.screen.promo.PromoEventViewModel

/**
 * Type key for the PromoEventViewModel class and factory pair.
 */
internal class PromoEventViewModelTypeToken :
    TypeToken<Pair<Class<PromoEventViewModel>, () -> PromoEventViewModel>>()
