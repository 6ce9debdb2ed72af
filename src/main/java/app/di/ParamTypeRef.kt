package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelReasonsUseCase

// Type token for CancelReasonsUseCase.
internal class ParamTypeRef : TypeReference<CancelReasonsUseCase>()
