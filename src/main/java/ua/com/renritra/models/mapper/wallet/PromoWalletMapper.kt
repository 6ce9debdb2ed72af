/*
 * Builds the promo side of the UI wallet: an optional personal promo code and the list of promo
 * codes, each adding its own item to the shared item list. The personal code is handled first, so
 * its item comes before the promo codes item. The country info is passed to the result and to each
 * PromoCodeMapper created here.
 */
package ua.com.renritra.models.mapper.wallet

import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.wallet.PromoWallet
import ua.com.renritra.domain.models.wallet.gateway.PromoCode
import ua.com.renritra.models.wallet.UIPromoCode
import ua.com.renritra.models.wallet.UISelfPromoCode
import ua.com.renritra.models.wallet.UIWallet
import ua.com.renritra.models.wallet.UIWalletItem

class PromoWalletMapper(private val countryInfo: CountryInfo) : Mapper<PromoWallet, UIWallet>() {

    override fun map(from: PromoWallet): UIWallet {
        val walletItems = ArrayList<UIWalletItem>()
        val selfPromoCardModel = addSelfPromoCode(from, walletItems)
        val promoCodeModels = addPromoCodes(from.promoCodes, walletItems)

        return UIWallet(promoCodes = promoCodeModels,
                userPromoCode = selfPromoCardModel,
                items = walletItems,
                countryInfo = countryInfo)
    }

    private fun addPromoCodes(promoCodes: List<PromoCode>?,
                              walletItems: ArrayList<UIWalletItem>): List<UIPromoCode>? {
        var promoCodeModels: List<UIPromoCode>? = null

        // Null or empty promo codes add no item, and the result stays null rather than an empty
        // list.
        if (promoCodes != null && promoCodes.isNotEmpty()) {
            walletItems.add(UIWalletItem(UIWalletItem.WalletCardType.PROMO_CODES_CARD))
            promoCodeModels = PromoCodeMapper(countryInfo).mapList(promoCodes)
        }

        return promoCodeModels
    }

    private fun addSelfPromoCode(promoWallet: PromoWallet,
                                 walletItems: ArrayList<UIWalletItem>): UISelfPromoCode? {
        // When promos are disabled, no personal code item is added, even if a code is present.
        if (!promoWallet.isPromoEnabled) {
            return null
        }
        var selfPromoCardModel: UISelfPromoCode? = null
        promoWallet.userPromoCode?.apply {
            walletItems.add(UIWalletItem(UIWalletItem.WalletCardType.PERSONAL_PROMO_CODE_CARD))
            selfPromoCardModel = SelfPromoCodeMapper.map(this)
        }
        return selfPromoCardModel
    }
}
