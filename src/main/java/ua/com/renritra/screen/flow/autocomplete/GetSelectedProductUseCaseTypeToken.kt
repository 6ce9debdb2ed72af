package ua.com.renritra.screen.flow.autocomplete

import app.order.GetSelectedProductUseCase
import di.core.e0_2

internal class GetSelectedProductUseCaseTypeToken : e0_2<GetSelectedProductUseCase>()
