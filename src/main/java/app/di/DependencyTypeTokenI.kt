/*
 * Type key for resolving a ShortcutPublisher from the injector.
 */
package app.di

import app.ride2.ShortcutPublisher
import org.kodein.di.TypeReference

internal class DependencyTypeTokenI : TypeReference<ShortcutPublisher>()
