/*
 * Kodein type token capturing ValueListener so it can be bound or resolved.
 */
package app.di

import app.payment.model.ValueListener
import org.kodein.di.TypeReference

class ValueListenerKey : TypeReference<ValueListener>()
