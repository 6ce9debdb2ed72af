package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelReasonsUseCase

// Type token for CancelReasonsUseCase.
class ParamTypeRef : TypeReference<CancelReasonsUseCase>()
