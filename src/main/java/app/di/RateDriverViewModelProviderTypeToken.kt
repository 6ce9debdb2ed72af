package app.di

import kotlin.Pair
import org.kodein.di.TypeReference
import ua.com.renritra.screen.ratedriver.RateDriverViewModel

/**
 * Captures the RateDriverViewModel class-and-factory pair type as a Kodein key that keeps its
 * generics.
 */
class RateDriverViewModelProviderTypeToken : TypeReference<Pair<Class<RateDriverViewModel>, () -> RateDriverViewModel>>()
