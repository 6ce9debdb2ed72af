package app.di

import app.error2.ErrorReporter
import di.core.e0_2

/**
 * The subclass fixes ErrorReporter from app.error2 as its superclass type argument.
 */
class TypeTokenB10 : e0_2<ErrorReporter>()
