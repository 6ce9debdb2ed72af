package app.di

import org.kodein.di.TypeReference
import app.user.sections.GetUserCorporateUseCase

/**
 * Type key used to look up the GetUserCorporateUseCase binding in the container.
 */
class UserFlagProviderKey : TypeReference<GetUserCorporateUseCase>()
