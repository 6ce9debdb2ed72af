package app.di

import app.order.ObserveSelectedProductUseCase
import di.core.TypeToken

class TypeTokenHd : TypeToken<ObserveSelectedProductUseCase>()
