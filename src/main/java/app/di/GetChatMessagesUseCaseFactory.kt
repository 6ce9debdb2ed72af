/*
 * Builds a GetChatMessagesUseCase for a Kodein binding, resolving both constructor arguments from
 * the provider by inferred parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.chat.GetChatMessagesUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class GetChatMessagesUseCaseFactory : (NoArgSimpleBindingKodein<*>) -> GetChatMessagesUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetChatMessagesUseCase {
        return GetChatMessagesUseCase(provider.instance(), provider.instance())
    }
}
