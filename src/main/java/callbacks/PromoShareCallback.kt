package callbacks

/**
 * Actions on the promocode share card: copy the code, edit it, share the invite.
 */
interface PromoShareCallback {
    fun onPromocodeCopy(promocode: String)

    fun onPromocodeEdit(promocode: String)

    fun onPromocodeShare()
}
