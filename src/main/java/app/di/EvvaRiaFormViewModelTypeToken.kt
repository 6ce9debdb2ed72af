package app.di

import di.core.e0_2
import ua.com.renritra.screen.flow.evvaria.whoridesform.EvvaRiaFormViewModel

/**
 * Token for the EvvaRiaFormViewModel class paired with its factory.
 */
class EvvaRiaFormViewModelTypeToken : e0_2<Pair<Class<EvvaRiaFormViewModel>, () -> EvvaRiaFormViewModel>>()
