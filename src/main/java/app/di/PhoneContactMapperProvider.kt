/*
 * Kodein factory that ignores its scope and constructs a new PhoneContactMapper on each
 * invocation.
 */
package app.di

import app.carclass2.PhoneContactMapper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class PhoneContactMapperProvider : Function1<NoArgSimpleBindingKodein<*>, PhoneContactMapper> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): PhoneContactMapper {
        return PhoneContactMapper()
    }
}
