package app.di

import chat.notification.OrderDeliveryChecker
import di.core.i0_2
import wc.j_2

class OrderDeliveryCheckerFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // The checker takes one dependency, the chat platform.
        val platform = provider.a().b(i0_2.b(ChatPlatformTypeToken()), (null as Any?))
        return OrderDeliveryChecker(platform)
    }
}
