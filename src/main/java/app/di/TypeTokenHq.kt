package app.di

import di.core.TypeToken
import order.cancel.CancelReasonsUseCase

class TypeTokenHq : TypeToken<CancelReasonsUseCase>()
