/*
 * Asks the AppsFlyer share helper for an invite link tagged with the stored user id, and passes
 * the result to a listener. The context and the listener are held only weakly. If the context has
 * been collected, generation runs with a null context, and if the listener has been collected, the
 * link is dropped.
 */
package invite

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import freerides.ShareLinkListener
import java.lang.ref.WeakReference

class InviteLinkGenerator(context: Context) {

    private var userId: String? = null

    private var callbackRef: WeakReference<ShareLinkListener>? = null

    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun setCallback(callback: ShareLinkListener) {
        callbackRef = WeakReference(callback)

    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun shareInviteLink() {
        val context = contextRef.get()
        val oneLinkHttpTaskListener = object : LinkGenerator.ResponseListener {
            override fun onResponse(resp: String?) {
                // Only non-null responses reach the listener, and only while it is still
                // referenced.
                resp?.let { callbackRef?.get()?.onInviteLinkGenerated(it) }
            }

            override fun onResponseError(error: String?) { /* Nothing to handle here*/ }
        }

        val linkGenerator = ShareInviteHelper.generateInviteUrl(context)
            .apply {
                // The value is null if setUserId has not run yet.
                addParameter("USER_ID", userId)
            }

        linkGenerator.generateLink(context, oneLinkHttpTaskListener)
    }
}
