package app.di

import app.payment.model.ReactiveSources
import di.core.TypeToken

/**
 * Keeps the ReactiveSources type at runtime for container lookup.
 */
class ReactiveSourcesTypeToken : TypeToken<ReactiveSources>()
