/*
 * Kodein type key capturing DriverTypingObserver, the type that SingleServiceProvider builds.
 */
package app.di

import app.chat.DriverTypingObserver
import org.kodein.di.TypeReference

internal class DriverTypingObserverKey : TypeReference<DriverTypingObserver>()
