package app.di

import app.payment.model.StateListener
import di.core.TypeToken

/**
 * Type key used to look up the StateListener binding in the container.
 */
class StateListenerKey : TypeToken<StateListener>()
