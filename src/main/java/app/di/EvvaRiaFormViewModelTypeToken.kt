package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.evvaria.whoridesform.EvvaRiaFormViewModel

/**
 * Token for the EvvaRiaFormViewModel class paired with its factory.
 */
class EvvaRiaFormViewModelTypeToken : TypeReference<Pair<Class<EvvaRiaFormViewModel>, () -> EvvaRiaFormViewModel>>()
