package app.di

import pin.PutPinLocationUseCase
import di.core.TypeToken

/**
 * Injection key under which PutPinLocationUseCase is bound and looked up.
 */
class PutPinLocationUseCaseTypeKey : TypeToken<PutPinLocationUseCase>()
