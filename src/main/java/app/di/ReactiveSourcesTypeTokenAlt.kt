/*
 * A second token that yields the same ReactiveSources runtime type as ReactiveSourcesTypeToken.
 */
package app.di

import app.payment.model.ReactiveSources
import org.kodein.di.TypeReference

class ReactiveSourcesTypeTokenAlt : TypeReference<ReactiveSources>()
