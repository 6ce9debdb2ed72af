package app.wallet2

/**
 * The payment kinds a promo code applies to: the same constants as the wallet's UIPaymentType,
 * which UIPromoCode keeps.
 */
typealias PromoCategory = ua.com.renritra.models.wallet.UIPaymentType
