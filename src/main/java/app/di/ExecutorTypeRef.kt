package app.di

import app.payment.methods.CardStatusUseCase
import di.core.TypeToken

// Type token for CardStatusUseCase.
class ExecutorTypeRef : TypeToken<CardStatusUseCase>()
