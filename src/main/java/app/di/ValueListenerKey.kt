package app.di

import app.payment.model.ValueListener
import di.core.TypeToken

/**
 * Type key used to look up the ValueListener binding in the container.
 */
class ValueListenerKey : TypeToken<ValueListener>()
