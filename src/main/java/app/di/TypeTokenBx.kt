package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Carries UserCardProvider, the same type argument as TypeTokenB4.
 */
class TypeTokenBx : TypeReference<UserCardProvider>()
