package app.di

import app.ride2.ShortcutPublisher
import di.core.TypeToken

/**
 * Type key for resolving a ShortcutPublisher from the injector.
 */
internal class DependencyTypeTokenI : TypeToken<ShortcutPublisher>()
