package app.di

import app.chat.DriverTypingObserver
import di.core.TypeToken

/**
 * Type key for DriverTypingObserver, used in registry lookups.
 */
class DriverTypingObserverToken : TypeToken<DriverTypingObserver>()
