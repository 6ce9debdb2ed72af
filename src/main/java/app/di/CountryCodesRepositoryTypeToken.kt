/*
 * Captures CountryCodesRepository at runtime; RatingServiceProvider resolves its second argument
 * through it.
 */
package app.di

import app.auth.dialcode.CountryCodesRepository
import org.kodein.di.TypeReference

class CountryCodesRepositoryTypeToken : TypeReference<CountryCodesRepository>() {
}
