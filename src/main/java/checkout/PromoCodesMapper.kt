/*
 * Builds a wallet model from a PromoWallet that holds only the promo codes and their item list.
 */
package checkout

import app.promo2.PromoCode
import app.wallet2.UIPromoCode
import app.wallet2.UIWallet
import app.wallet2.WalletItem
import app.wallet2.WalletItem.WalletItemType
import payment2.PromoWallet
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class PromoCodesMapper : BaseMapper<PromoWallet, UIWallet>() {
    override fun map(from: PromoWallet): UIWallet {
        val list = mutableListOf<WalletItem>()

        return UIWallet(
            promoCodes = mapPromoCodes(from.promoCodes, list),
            items = list
        )
    }

    private fun mapPromoCodes(
        list: List<PromoCode>?,
        list1: MutableList<WalletItem>
    ): List<UIPromoCode>? {
        // A null or empty list returns null and adds no item. Otherwise a promo card entry is
        // added, and the codes are mapped by a new OrderInfoMapper.
        return list
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                list1.add(WalletItem(WalletItemType.PROMO_CODES_CARD))
                OrderInfoMapper().mapList(it)
            }
    }
}
