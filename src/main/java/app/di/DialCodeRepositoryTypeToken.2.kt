package app.di

import app.auth.dialcode.DialCodeRepository
import di.core.TypeToken

/**
 * A concrete subclass records DialCodeRepository in its generic superclass signature.
 */
class DialCodeRepositoryTypeToken : TypeToken<DialCodeRepository>()
