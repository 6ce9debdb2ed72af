/*
 * Builds a SendChatMessageUseCase for Kodein from timeProvider, userSection and chatSection, all
 * resolved from the scope.
 */
package app.di

import org.kodein.di.generic.instance
import app.chat.SendChatMessageUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SendChatMessageUseCaseProvider : (NoArgSimpleBindingKodein<*>) -> SendChatMessageUseCase {
    /**
     * Each argument's binding is chosen by its constructor parameter type.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): SendChatMessageUseCase = SendChatMessageUseCase(
        timeProvider = scope.instance(),
        userSection = scope.instance(),
        chatSection = scope.instance()
    )
}
