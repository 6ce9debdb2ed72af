package app.di

import app.usecases.order.ApplyChangesUseCase
import di.core.TypeToken

// Type token for ApplyChangesUseCase.
class ContextTypeRefHolder : TypeToken<ApplyChangesUseCase>()
