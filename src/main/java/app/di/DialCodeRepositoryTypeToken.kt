/*
 * Captures DialCodeRepository as a Kodein type key through a generic subclass.
 */
package app.di

import app.auth.dialcode.DialCodeRepository
import org.kodein.di.TypeReference

class DialCodeRepositoryTypeToken : TypeReference<DialCodeRepository>()
