/*
 * Type token for the pair of CharityAndHelpViewModel's Class and its factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.main.v2.CharityAndHelpViewModel

class CharityAndHelpViewModelTypeToken : TypeReference<Pair<Class<CharityAndHelpViewModel>, () -> CharityAndHelpViewModel>>()
