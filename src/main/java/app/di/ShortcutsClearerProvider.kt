package app.di

import app.home.ShortcutsClearer
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a ShortcutsClearer whose context is the binding keyed by ContextToken3, resolved without
 * a tag.
 */
public val ShortcutsClearerProvider: NoArgBindingDI<*>.() -> ShortcutsClearer = {
    ShortcutsClearer(
        context = directDI.Instance(generic(ContextToken3()), null),
    )
}
