package app.di

import app.promocode.ApplyPromocodeUseCase
import di.core.TypeToken

/**
 * Another ApplyPromocodeUseCase key, a separate class from ApplyPromocodeUseCaseKey.
 */
internal class ApplyPromocodeUseCaseInstanceKey : TypeToken<ApplyPromocodeUseCase>()
