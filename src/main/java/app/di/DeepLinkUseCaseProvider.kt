/*
 * Kodein factory that builds DeepLinkUseCase from the untagged LocationParser binding, looked up
 * through LocationParserToken.
 */
package app.di

import org.kodein.di.TT
import app.ride2.DeepLinkUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class DeepLinkUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, DeepLinkUseCase> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): DeepLinkUseCase {
        return DeepLinkUseCase(scope.Instance(TT(LocationParserToken()), null))
    }
}
