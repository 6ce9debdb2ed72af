package app.di

import app.promocode.ApplyPromocodeUseCase
import di.core.TypeToken

/**
 * Key class typed as ApplyPromocodeUseCase, built by ApplyPromocodeUseCaseProvider.
 */
internal class ApplyPromocodeUseCaseKey : TypeToken<ApplyPromocodeUseCase>()
