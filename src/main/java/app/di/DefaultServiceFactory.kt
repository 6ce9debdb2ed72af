/*
 * Supplies a DefaultService to the container without any lookups.
 */
package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import services.DefaultService

object DefaultServiceFactory : (NoArgSimpleBindingKodein<*>) -> DefaultService {
    /**
     * Each call constructs a new DefaultService and does not touch the binding receiver.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): DefaultService = DefaultService()
}
