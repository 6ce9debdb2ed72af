/*
 * Subclassing TypeReference keeps ReactiveSources as a runtime type for container lookups.
 */
package app.di

import app.payment.model.ReactiveSources
import org.kodein.di.TypeReference

class ReactiveSourcesTypeToken : TypeReference<ReactiveSources>()
