package app.di

import app.order.GetSelectedProductUseCase
import di.core.TypeToken

class TypeTokenHj : TypeToken<GetSelectedProductUseCase>()
