package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.main.v2.CharityAndHelpViewModel

/**
 * A subclass holds the full generic pair type, which erasure would otherwise drop.
 */
class CharityAndHelpViewModelTypeToken : TypeToken<Pair<Class<CharityAndHelpViewModel>, () -> CharityAndHelpViewModel>>()
