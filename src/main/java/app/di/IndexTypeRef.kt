package app.di

import app.payment.model.AppRepository.StateHandler
import di.core.TypeToken

// Type token for StateHandler.
class IndexTypeRef : TypeToken<StateHandler?>()
