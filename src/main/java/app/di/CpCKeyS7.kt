/*
 * Fixes DialCodeRepository as the generic supertype so it can serve as a type key.
 */
package app.di

import app.auth.dialcode.DialCodeRepository
import org.kodein.di.TypeReference

internal class CpCKeyS7 : TypeReference<DialCodeRepository>()
