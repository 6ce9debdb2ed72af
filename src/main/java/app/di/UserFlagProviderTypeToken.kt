package app.di

import app.user.sections.GetUserCorporateUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type token for [GetUserCorporateUseCase].
 */
public class UserFlagProviderTypeToken : TypeReference<GetUserCorporateUseCase>()
