package app.di

import app.ride2.ShortcutPublisher
import di.core.TypeToken

/**
 * Key class whose type argument is ShortcutPublisher, the looked-up type.
 */
internal class ShortcutPublisherKey : TypeToken<ShortcutPublisher>()
