package app.di

import app.auth.verification.DialCodeResolver
import di.core.e0_2

/**
 * The subclass fixes DialCodeResolver as its superclass type argument.
 */
class TypeTokenBi : e0_2<DialCodeResolver>()
