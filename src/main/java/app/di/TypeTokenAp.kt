package app.di

import app.user.sections.LocalUserProvider
import di.core.e0_2

/**
 * The subclass fixes LocalUserProvider as its superclass type argument.
 */
class TypeTokenAp : e0_2<LocalUserProvider>()
