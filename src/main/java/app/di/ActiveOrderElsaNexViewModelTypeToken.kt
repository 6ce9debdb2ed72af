package app.di

import di.core.e0_2
import ua.com.renritra.screen.activeorderchangecarclass.ActiveOrderElsaNexViewModel

/**
 * Token for the ActiveOrderElsaNexViewModel class paired with its factory.
 */
class ActiveOrderElsaNexViewModelTypeToken : e0_2<Pair<Class<ActiveOrderElsaNexViewModel>, () -> ActiveOrderElsaNexViewModel>>()
