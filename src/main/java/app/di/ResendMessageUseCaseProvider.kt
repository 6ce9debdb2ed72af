/*
 * Kodein provider function that builds ResendMessageUseCase from one injected dependency.
 */
package app.di

import org.kodein.di.generic.instance
import app.chat.ResendMessageUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ResendMessageUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, ResendMessageUseCase> {
    /**
     * Each call constructs a new instance, and the argument type is inferred from the constructor.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ResendMessageUseCase = ResendMessageUseCase(
        scope.instance(),
    )
}
