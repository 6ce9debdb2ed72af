/*
 * A closed set of error kinds that InviteFriendState can carry.
 */
package app.invite

sealed class InviteFriendError {

    object NoFriends : InviteFriendError()
    object NetworkError : InviteFriendError()
    object ServerError : InviteFriendError()
    object UnknownError : InviteFriendError()
}
