package app.di

import di.core.TypeToken
import ua.com.renritra.screen.holiday.FullScreenEasterEggViewModel

/**
 * Injection key for the FullScreenEasterEggViewModel class and factory pair.
 */
class FullScreenEasterEggViewModelKey :
    TypeToken<Pair<Class<FullScreenEasterEggViewModel>, () -> FullScreenEasterEggViewModel>>()
