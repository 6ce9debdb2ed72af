/*
 * An exception that hands a RequiredInfoForInviteStatistics instance to whoever catches it.
 */
package app.invite

class RequiredInfoForInvitesException(
    val requiredInfoForInvites: RequiredInfoForInviteStatistics
) : Exception()
