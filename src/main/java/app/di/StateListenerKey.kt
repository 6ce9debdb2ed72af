/*
 * Kodein type token capturing StateListener for lookups by its type.
 */
package app.di

import app.payment.model.StateListener
import org.kodein.di.TypeReference

class StateListenerKey : TypeReference<StateListener>()
