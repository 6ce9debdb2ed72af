package app.di

import app.user.sections.GetUserCorporateUseCase
import org.kodein.di.TypeReference

/**
 * Empty subclass keeping GetUserCorporateUseCase in the signature as a lookup key.
 */
internal class TypeKeyUserFlagProvider : TypeReference<GetUserCorporateUseCase>()
