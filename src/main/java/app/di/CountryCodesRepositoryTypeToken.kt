package app.di

import app.auth.dialcode.CountryCodesRepository
import di.core.TypeToken

/**
 * Type token for CountryCodesRepository, used by RatingServiceProvider.
 */
class CountryCodesRepositoryTypeToken : TypeToken<CountryCodesRepository>() {
}
