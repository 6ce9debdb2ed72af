package app.di

import app.user.sections.UserProfileProvider
import di.core.e0_2

/**
 * The subclass fixes UserProfileProvider as its superclass type argument.
 */
class TypeTokenB00 : e0_2<UserProfileProvider>()
