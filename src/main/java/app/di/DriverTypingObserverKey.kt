package app.di

import app.chat.DriverTypingObserver
import di.core.TypeToken

/**
 * Key class typed as DriverTypingObserver, the type SingleServiceProvider builds.
 */
internal class DriverTypingObserverKey : TypeToken<DriverTypingObserver>()
