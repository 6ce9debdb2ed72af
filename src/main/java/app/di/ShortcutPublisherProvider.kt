package app.di

import app.ride2.ShortcutPublisher
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a ShortcutPublisher whose context is the binding keyed by ContextToken2, resolved without
 * a tag.
 */
public val ShortcutPublisherProvider: NoArgBindingDI<*>.() -> ShortcutPublisher = {
    ShortcutPublisher(
        context = directDI.Instance(generic(ContextToken2()), null),
    )
}
