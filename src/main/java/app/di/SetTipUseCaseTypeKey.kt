package app.di

import app.usecases.order.SetTipUseCase
import di.core.TypeToken

/**
 * Injection key under which SetTipUseCase is bound and looked up.
 */
class SetTipUseCaseTypeKey : TypeToken<SetTipUseCase>()
