/*
 * A Kodein type reference that captures the nested type Screens.AppInfoFragment as its generic
 * argument.
 */
package app.di

import org.kodein.di.TypeReference
import screens.Screens

internal class ConfigTypeToken : TypeReference<Screens.AppInfoFragment>()
