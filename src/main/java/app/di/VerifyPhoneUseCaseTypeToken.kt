package app.di

import org.kodein.type.TypeReference
import usecase.VerifyPhoneUseCase

/**
 * Subclassing TypeReference keeps VerifyPhoneUseCase as the reified type.
 */
class VerifyPhoneUseCaseTypeToken : TypeReference<VerifyPhoneUseCase>()
