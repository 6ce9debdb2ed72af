/*
 * Fixes DialCodeResolver as this TypeReference subclass's superclass type argument.
 */
package app.di

import app.auth.verification.DialCodeResolver
import org.kodein.di.TypeReference

class TypeTokenBi : TypeReference<DialCodeResolver>()
