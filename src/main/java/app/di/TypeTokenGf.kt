package app.di

import app.ride2.DriverFeedbackUseCase
import di.core.TypeToken

class TypeTokenGf : TypeToken<DriverFeedbackUseCase>()
