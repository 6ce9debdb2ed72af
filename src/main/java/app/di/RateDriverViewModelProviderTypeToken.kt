package app.di

import cb.Pair
import di.core.TypeToken
import ua.com.renritra.screen.ratedriver.RateDriverViewModel

/**
 * Typed to RateDriverViewModel exactly rather than out ViewModel.
 */
class RateDriverViewModelProviderTypeToken : TypeToken<Pair<Class<RateDriverViewModel>, () -> RateDriverViewModel>>()
