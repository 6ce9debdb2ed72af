package app.di

import app.auth.dialcode.CountryCodesRepository
import di.core.e0_2

/**
 * Type token for looking up CountryCodesRepository.
 */
class CountryCodesRepositoryTypeToken : e0_2<CountryCodesRepository>()
