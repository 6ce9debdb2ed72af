package app.di

import app.user.sections.GetUserCorporateUseCase
import org.kodein.di.TypeReference

/**
 * Type key for the GetUserCorporateUseCase binding.
 */
class UserFlagProviderToken : TypeReference<GetUserCorporateUseCase>()
