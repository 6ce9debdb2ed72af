/*
 * Subclassing TypeReference keeps ValueListener as a runtime type for container lookups.
 */
package app.di

import app.payment.model.ValueListener
import org.kodein.di.TypeReference

class ValueListenerTypeToken : TypeReference<ValueListener>()
