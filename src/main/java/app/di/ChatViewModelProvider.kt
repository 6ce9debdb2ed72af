/*
 * Supplies the chat view model to the DI graph as a pair of its class and a factory that keeps the
 * binding scope and resolves all seventeen constructor arguments from it each time it is called.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import ua.com.renritra.screen.chat.ChatViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Pairs [ChatViewModel] with a factory that builds it from injected dependencies.
 **/
class ChatViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<ChatViewModel>, () -> ChatViewModel> {

    /**
     * Only the factory is built here, so no dependency is looked up until the factory itself is
     * invoked.
     */
    override fun invoke(providerScope: NoArgSimpleBindingKodein<*>) = ChatViewModel::class.java to ChatViewModelFactory(providerScope)

    class ChatViewModelFactory(private val providerScope: NoArgSimpleBindingKodein<*>) : () -> ChatViewModel {

        // Arguments follow constructor order; the Instance calls fix the type through an explicit
        // token with no tag, while instance() takes the type from the matching parameter.
        override fun invoke() = ChatViewModel(
            providerScope.Instance(TT(DependencyTypeTokenAL()), null),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.Instance(TT(NotificationTypeToken2()), null),
            providerScope.Instance(TT(TariffListTypeToken()), null),
            providerScope.Instance(TT(BindingKeyLr()), null),
            providerScope.Instance(TT(BindingKeyMr()), null),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.instance(),
            providerScope.Instance(TT(DependencyTypeTokenR()), null))
    }
}
