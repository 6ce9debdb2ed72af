package app.di

import app.auth.dialcode.DialCodeRepository
import di.core.TypeToken

/**
 * Type key for DialCodeRepository, held in the generic supertype.
 */
internal class CpCKeyS7 : TypeToken<DialCodeRepository>()
