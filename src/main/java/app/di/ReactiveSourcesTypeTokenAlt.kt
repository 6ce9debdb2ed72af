package app.di

import app.payment.model.ReactiveSources
import di.core.TypeToken

/**
 * Describes the same ReactiveSources type as ReactiveSourcesTypeToken.
 */
class ReactiveSourcesTypeTokenAlt : TypeToken<ReactiveSources>()
