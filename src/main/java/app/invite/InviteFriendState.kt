/*
 * A snapshot of loading progress, an optional promo code result and an optional error.
 */
package app.invite

import loading.LoadingState
import app.wallet2.UIPromocodeInfo

data class InviteFriendState(
    val loadingState: LoadingState,
    val result: UIPromocodeInfo?,
    val error: InviteFriendError?
)
