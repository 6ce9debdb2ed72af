/*
 * A Kodein type reference that captures NavigationProvidersFragment as its generic argument.
 */
package app.di

import fragments.NavigationProvidersFragment
import org.kodein.di.TypeReference

internal class InviteTypeToken : TypeReference<NavigationProvidersFragment>()
