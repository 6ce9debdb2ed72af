/*
 * Kodein factory that wraps the untagged Context binding, looked up through ContextToken, in a new
 * AppContextHolder.
 */
package app.di

import org.kodein.di.TT
import app.home.AppContextHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class AppContextHolderProvider : Function1<NoArgSimpleBindingKodein<*>, AppContextHolder> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AppContextHolder {
        return AppContextHolder(scope.Instance(TT(ContextToken()), null))
    }
}
