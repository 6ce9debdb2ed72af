/*
 * Builds a ShortcutsClearer whose context argument is looked up through ContextToken3 with a null
 * tag.
 */
package app.di

import org.kodein.di.TT
import app.home.ShortcutsClearer
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val ShortcutsClearerProvider: NoArgSimpleBindingKodein<*>.() -> ShortcutsClearer = {
    ShortcutsClearer(
        context = dkodein.Instance(TT(ContextToken3()), null),
    )
}
