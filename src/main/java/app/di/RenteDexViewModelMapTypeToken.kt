package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.feedback.RenteDexViewModel

/**
 * Keeps the typed pair for RenteDexViewModel, which is narrower than the map tokens.
 */
class RenteDexViewModelMapTypeToken : TypeReference<Pair<Class<RenteDexViewModel>, () -> RenteDexViewModel>>()
