/*
 * A Kodein type reference that captures NavigationController as its generic argument.
 */
package app.di

import navigation.NavigationController
import org.kodein.di.TypeReference

internal class NotificationTypeToken : TypeReference<NavigationController>()
