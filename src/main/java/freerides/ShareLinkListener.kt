package freerides

/**
 * Receives the invite link once InviteLinkGenerator has it from the attribution service.
 */
interface ShareLinkListener {
    fun onInviteLinkGenerated(link: String)
}
