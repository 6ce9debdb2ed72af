package app.di

import org.kodein.di.TypeReference
import order.cancel.CancelReasonsUseCase

class TypeTokenHq : TypeReference<CancelReasonsUseCase>()
