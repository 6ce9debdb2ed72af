package app.di

import app.ride2.DriverFeedbackUseCase
import di.core.TypeToken

// Type token for DriverFeedbackUseCase.
class ObserverTypeRef : TypeToken<DriverFeedbackUseCase>()
