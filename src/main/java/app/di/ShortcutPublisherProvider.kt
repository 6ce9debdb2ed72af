/*
 * Builds a ShortcutPublisher whose context argument is looked up through ContextToken2 with a null
 * tag.
 */
package app.di

import org.kodein.di.TT
import app.ride2.ShortcutPublisher
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val ShortcutPublisherProvider: NoArgSimpleBindingKodein<*>.() -> ShortcutPublisher = {
    ShortcutPublisher(
        context = dkodein.Instance(TT(ContextToken2()), null),
    )
}
