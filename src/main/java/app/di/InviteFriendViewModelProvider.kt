/*
 * Pairs InviteFriendViewModel's class with a lambda that builds it. The lambda keeps the Kodein
 * context that was given to invoke.
 */
package app.di

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.sidebar.freerides.invites.viewmodel.InviteFriendViewModel

internal class InviteFriendViewModelProvider :
    (NoArgBindingKodein<Any?>) -> Pair<Class<InviteFriendViewModel>, () -> InviteFriendViewModel> {

    override fun invoke(
        provider: NoArgBindingKodein<Any?>
    ): Pair<Class<InviteFriendViewModel>, () -> InviteFriendViewModel> =
        InviteFriendViewModel::class.java to {
            // Each call of the lambda resolves three arguments by their inferred parameter types
            // and returns a new view model.
            InviteFriendViewModel(
                provider.instance(),
                provider.instance(),
                provider.instance()
            )
        }
}
