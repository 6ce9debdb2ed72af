/*
 * Kodein type key whose type argument is DriverTypingObserver.
 */
package app.di

import app.chat.DriverTypingObserver
import org.kodein.di.TypeReference

class DriverTypingObserverToken : TypeReference<DriverTypingObserver>()
