/*
 * Captures CountryCodesRepository as a generic type reference for Kodein.
 */
package app.di

import app.auth.dialcode.CountryCodesRepository
import org.kodein.di.TypeReference

internal class TypeTokenEi : TypeReference<CountryCodesRepository>()
