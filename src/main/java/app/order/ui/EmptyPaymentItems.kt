package app.order.ui

import ua.com.renritra.R

/**
 * The rows of the wallet's empty view (app.wallet.WalletFragment): one row that opens adding a card.
 */
object EmptyPaymentItems {
    object ADD_PAYMENT : IconTextItem(R.drawable.ic_card_circle_green, R.string.payment_type_screen_add_card, "MenuItemAddCard")
}
