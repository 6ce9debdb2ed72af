package app.di

import app.payment.methods.CardStatusUseCase
import org.kodein.di.TypeReference

// Type token for CardStatusUseCase.
class ExecutorTypeRef : TypeReference<CardStatusUseCase>()
