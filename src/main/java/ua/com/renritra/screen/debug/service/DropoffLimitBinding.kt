/*
 * Binds viewModel as the receiver of a one-argument function reference named
 * setDropoffRecommendationsLimit with JVM signature (I)V; invoke casts the stored receiver back to
 * ServiceMenuViewModel and forwards the limit unchanged.
 */
package ua.com.renritra.screen.debug.service

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DropoffLimitBinding(viewModel: ServiceMenuViewModel) :
        FunctionReferenceImpl(
                1,
                viewModel,
                ServiceMenuViewModel::class.java,
                "setDropoffRecommendationsLimit",
                "setDropoffRecommendationsLimit(I)V",
                0
        ),
        Function1<Int, Unit> {

    override fun invoke(limit: Int) = (receiver as ServiceMenuViewModel).setDropoffRecommendationsLimit(limit)
}
