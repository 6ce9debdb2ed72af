package app.di

import app.usecases.order.ApplyChangesUseCase
import di.core.e0_2

/**
 * Type token for looking up ApplyChangesUseCase.
 */
class ApplyChangesUseCaseTypeToken : e0_2<ApplyChangesUseCase>()
