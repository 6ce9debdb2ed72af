package app.di

import app.user.sections.UserCardProvider
import di.core.e0_2

/**
 * Carries UserCardProvider, the same type argument as TypeTokenB4.
 */
class TypeTokenBx : e0_2<UserCardProvider>()
