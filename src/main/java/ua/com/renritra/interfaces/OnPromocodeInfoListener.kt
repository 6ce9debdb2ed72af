/*
 * Declares one callback that receives the UIPromoCode whose info is to be shown.
 */
package ua.com.renritra.interfaces

import ua.com.renritra.models.wallet.UIPromoCode

interface OnPromocodeInfoListener {
    fun showPromoInfoFragment(promoCode: UIPromoCode)
}
