package app.di

import di.core.TypeToken
import order.cancel.CancelReasonsUseCase

// Type token for CancelReasonsUseCase.
class ParamTypeRef : TypeToken<CancelReasonsUseCase>()
