package app.di

import app.carclass2.GetLastPaymentMethodOrDefaultUseCase
import di.core.TypeToken

/**
 * Type key for GetLastPaymentMethodOrDefaultUseCase, captured through the generic supertype
 * argument.
 */
internal class TypeTokenFf : TypeToken<GetLastPaymentMethodOrDefaultUseCase>()
