package app.di

import app.carclass2.PhoneContactMapper
import binding.ProviderScope

/**
 * Returns a new PhoneContactMapper with no dependencies; the scope is ignored.
 */
internal class PhoneContactMapperProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return PhoneContactMapper()
    }
}
