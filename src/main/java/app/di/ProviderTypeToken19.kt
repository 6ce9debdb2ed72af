package app.di

import app.payment.methods.CardStatusUseCase
import di.core.TypeToken

/**
 * Type key for resolving CardStatusUseCase from the container.
 */
class ProviderTypeToken19 : TypeToken<CardStatusUseCase>()
