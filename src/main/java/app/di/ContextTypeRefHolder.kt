package app.di

import app.usecases.order.ApplyChangesUseCase
import org.kodein.di.TypeReference

// Type token for ApplyChangesUseCase.
class ContextTypeRefHolder : TypeReference<ApplyChangesUseCase>()
