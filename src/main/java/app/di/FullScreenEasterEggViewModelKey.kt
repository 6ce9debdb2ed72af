/*
 * Captures the pair of the FullScreenEasterEggViewModel class and its factory lambda as a Kodein
 * type.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.holiday.FullScreenEasterEggViewModel

class FullScreenEasterEggViewModelKey :
    TypeReference<Pair<Class<FullScreenEasterEggViewModel>, () -> FullScreenEasterEggViewModel>>()
