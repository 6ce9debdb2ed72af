package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

/**
 * Carries UserCardProvider, the same type argument as TypeTokenBx.
 */
class TypeTokenB4 : TypeReference<UserCardProvider>()
