package app.di

import app.payment.model.ValueListener
import di.core.TypeToken

/**
 * Keeps the ValueListener type at runtime for container lookup.
 */
class ValueListenerTypeToken : TypeToken<ValueListener>()
