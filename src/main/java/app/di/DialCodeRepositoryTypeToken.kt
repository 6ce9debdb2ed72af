package app.di

import app.auth.dialcode.DialCodeRepository
import di.core.TypeToken

/**
 * Type key for DialCodeRepository, built by ProvideDialCodeRepository.
 */
class DialCodeRepositoryTypeToken : TypeToken<DialCodeRepository>()
