/*
 * One row in the payment dialog: its UI type, its label and, for card rows, the card.
 * getPaymentType turns the row kind into a PaymentType, and the nested Type gives each kind its
 * icon.
 */
package ua.com.renritra.lib.features.order.payment_type;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.network.model_json.Card;

public class PaymentTypeItem implements Serializable {

    private final Type type;
    private final String name;
    private final Card card;

    PaymentTypeItem(Type type, String name, Card card) {
        this.type = type;
        this.name = name;
        this.card = card;
    }

    public Type getUiType() {
        return type;
    }

    /**
     * Add has no payment type of its own and falls into default, so it reports CASH. CORPORATE is
     * never returned here.
     */
    public PaymentType getPaymentType() {
        switch (type) {
            case Cash:
                return PaymentType.CASH;
            case Card:
                return PaymentType.CARD;
            default:
                return PaymentType.CASH;
        }
    }

    public String getName() {
        return name;
    }

    public Card getCard() {
        return card;
    }

    /**
     * Row kinds as shown in the list. Each holds the icon that PaymentTypeDialogAdapter draws for
     * it.
     */
    public enum Type {
        Cash(R.drawable.ic_payment_cash_blue),
        Card(R.drawable.ic_payment_card_blue),
        Add(R.drawable.ic_add_blue);

        Type(int iconId) {
            this.iconId = iconId;
        }

        public int getIconId() {
            return iconId;
        }

        private final int iconId;
    }
}
