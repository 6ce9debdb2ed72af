package app.di

import app.payment.model.AppRepository.StateHandler
import org.kodein.di.TypeReference

// Type token for StateHandler.
class IndexTypeRef : TypeReference<StateHandler>()
