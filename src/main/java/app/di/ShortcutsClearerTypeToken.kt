/*
 * Subclassing TypeReference keeps ShortcutsClearer as a runtime type for container lookups.
 */
package app.di

import app.home.ShortcutsClearer
import org.kodein.di.TypeReference

class ShortcutsClearerTypeToken : TypeReference<ShortcutsClearer>()
