package app.di

import app.user.sections.GetUserCorporateUseCase
import org.kodein.di.TypeReference

/**
 * Type key for GetUserCorporateUseCase, held in the generic supertype.
 */
internal class BhHKeySe : TypeReference<GetUserCorporateUseCase>()
