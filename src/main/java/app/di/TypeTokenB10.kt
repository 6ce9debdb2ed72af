/*
 * Carries ErrorReporter as a superclass type argument kept at runtime.
 */
package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

class TypeTokenB10 : TypeReference<ErrorReporter>()
