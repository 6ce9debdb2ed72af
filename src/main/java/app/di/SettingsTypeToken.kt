/*
 * A Kodein type reference that captures Screens.FragmentNavigator as its generic argument.
 */
package app.di

import org.kodein.di.TypeReference
import screens.Screens

internal class SettingsTypeToken : TypeReference<Screens.FragmentNavigator>()
