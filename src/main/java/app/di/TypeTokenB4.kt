package app.di

import app.user.sections.UserCardProvider
import di.core.e0_2

/**
 * Carries UserCardProvider, the same type argument as TypeTokenBx.
 */
class TypeTokenB4 : e0_2<UserCardProvider>()
