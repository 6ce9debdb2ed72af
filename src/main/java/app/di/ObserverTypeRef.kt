package app.di

import app.ride2.DriverFeedbackUseCase
import org.kodein.di.TypeReference

// Type token for DriverFeedbackUseCase.
class ObserverTypeRef : TypeReference<DriverFeedbackUseCase>()
