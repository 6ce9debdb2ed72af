package app.di

import services.SingletonService
import di.core.e0_2
import di.core.i0_2
import di.core.n_2
import wc.a0_2
import wc.m_2

/**
 * Binds the singleton service.
 */
object SingletonModule : Function1<n_2.b_2, Unit> {
    /**
     * Key token for the single SingletonService binding, matched with SingletonTypeReference
     * below.
     */
    class SingletonTypeToken : e0_2<SingletonService>()

    /**
     * The result comes from SingletonService.Factory.create; the provider argument is not read.
     */
    class SingletonFactory : Function1<m_2, SingletonService> {
        override fun invoke(provider: m_2): SingletonService =
            SingletonService.Factory.create()
    }

    class SingletonTypeReference : e0_2<SingletonService>()

    fun configure(builder: n_2.b_2) {
        builder.g(i0_2.b(SingletonTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(SingletonTypeReference()), null, true, SingletonFactory()))
    }

    /**
     * Calling this object is the same as calling configure.
     */
    override fun invoke(builder: n_2.b_2) {
        configure(builder)
    }
}
