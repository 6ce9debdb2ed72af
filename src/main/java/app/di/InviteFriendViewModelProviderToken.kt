/*
 * A Kodein type reference that captures InviteFriendViewModel's class-and-factory pair, the type
 * that InviteFriendViewModelProvider returns, generics included.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.freerides.invites.viewmodel.InviteFriendViewModel

internal class InviteFriendViewModelProviderToken :
    TypeReference<Pair<Class<InviteFriendViewModel>, () -> InviteFriendViewModel>>()
