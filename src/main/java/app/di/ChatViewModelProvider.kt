package app.di

import di.core.i0_2
import ua.com.renritra.screen.chat.ChatViewModel
import wc.j_2

/**
 * Pairs [ChatViewModel] with a factory that builds it from injected dependencies.
 **/
class ChatViewModelProvider : (j_2<Any>) -> Pair<Class<ChatViewModel>, () -> ChatViewModel> {

    override fun invoke(providerScope: j_2<Any>) = ChatViewModel::class.java to ChatViewModelFactory(providerScope)

    /**
     * Keeps only the scope, so nothing is resolved until invoke runs.
     */
    class ChatViewModelFactory(private val providerScope: j_2<Any>) : () -> ChatViewModel {

        // The seventeen arguments are matched to the constructor by position. BindingKeyLr and
        // BindingKeyMr are among them, and BindingKeyMr's type is also bound under other keys, so
        // the key chosen decides which binding is used. Every invoke repeats all the lookups and
        // builds a new instance.
        override fun invoke() = ChatViewModel(
            providerScope.a().b(i0_2.b(DependencyTypeTokenAL()), null),
            providerScope.a().b(i0_2.b(DependencyTypeTokenFr()), null),
            providerScope.a().b(i0_2.b(DependencyTypeTokenGr()), null),
            providerScope.a().b(i0_2.b(TypeKeyHr()), null),
            providerScope.a().b(i0_2.b(TypeKeyIr()), null),
            providerScope.a().b(i0_2.b(NotificationTypeToken2()), null),
            providerScope.a().b(i0_2.b(TariffListTypeToken()), null),
            providerScope.a().b(i0_2.b(BindingKeyLr()), null),
            providerScope.a().b(i0_2.b(BindingKeyMr()), null),
            providerScope.a().b(i0_2.b(TypeKeyWq()), null),
            providerScope.a().b(i0_2.b(TypeKeyXq()), null),
            providerScope.a().b(i0_2.b(TypeKeyYq()), null),
            providerScope.a().b(i0_2.b(TypeKeyZq()), null),
            providerScope.a().b(i0_2.b(ChatTypeToken()), null),
            providerScope.a().b(i0_2.b(DependencyKeyBr()), null),
            providerScope.a().b(i0_2.b(DependencyKeyCr()), null),
            providerScope.a().b(i0_2.b(DependencyTypeTokenR()), null))
    }
}
