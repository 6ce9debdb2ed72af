package app.di

import di.core.TypeToken
import ua.com.renritra.screen.sidebar.whatsnew.PromocontentViewModel

/**
 * Type key for the PromocontentViewModel class and factory pair.
 */
internal class PromocontentViewModelTypeToken :
    TypeToken<Pair<Class<PromocontentViewModel>, () -> PromocontentViewModel>>()
