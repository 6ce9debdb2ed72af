package app.di

import di.core.TypeToken
import ua.com.renritra.screen.feedback.RenteDexViewModel

/**
 * Keeps the typed pair for RenteDexViewModel, which is narrower than the map tokens.
 */
class RenteDexViewModelMapTypeToken : TypeToken<Pair<Class<RenteDexViewModel>, () -> RenteDexViewModel>>()
