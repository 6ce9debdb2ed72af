package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.activeorderchangecarclass.ActiveOrderElsaNexViewModel

/**
 * Token for the ActiveOrderElsaNexViewModel class paired with its factory.
 */
class ActiveOrderElsaNexViewModelTypeToken : TypeReference<Pair<Class<ActiveOrderElsaNexViewModel>, () -> ActiveOrderElsaNexViewModel>>()
