package app.di

import org.kodein.di.TT
import app.home.AppContextHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds AppContextHolder around the untagged Context binding resolved through ContextToken.
 */
internal class AppContextHolderProvider : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Any {
        return AppContextHolder(scope.Instance(TT(ContextToken()), null))
    }
}
