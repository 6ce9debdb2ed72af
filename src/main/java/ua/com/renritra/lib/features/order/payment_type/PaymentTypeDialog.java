/*
 * Dialog that lists cash, then each saved card, then an "add card" row, with the current choice
 * preselected. getInstance packs the cards, the current card and the payment type into the
 * arguments. fillViews reads them back to build the rows and work out the checked index. A click
 * sends the tapped PaymentTypeItem to onDialogResult under the dialog's id.
 */
package ua.com.renritra.lib.features.order.payment_type;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.network.model_json.Card;

public class PaymentTypeDialog extends BaseDialogFragment {

    /**
     * Argument keys are shared by getInstance, which writes them, and fillViews, which reads them.
     */
    private static final String CARDS = "CARDS";
    private static final String CURRENT_CARD = "CURRENT_CARD";
    private static final String PAYMENT_TYPE = "PAYMENT_TYPE";

    @BindView(R.id.lv_payment_types)
    ListView lvPaymentTypes;

    private PaymentTypeDialogAdapter paymentTypeDialogAdapter;

    public static PaymentTypeDialog getInstance(Serializable dialogId,
                                                ArrayList<Card> cardList,
                                                Card currentCard,
                                                PaymentType paymentType) {
        // getBundleWithId seeds the bundle with the dialog id that onDialogResult reports.
        Bundle arguments = getBundleWithId(dialogId);
        arguments.putSerializable(CARDS, cardList);
        arguments.putSerializable(CURRENT_CARD, currentCard);
        arguments.putSerializable(PAYMENT_TYPE, paymentType);

        PaymentTypeDialog instance = new PaymentTypeDialog();
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_payment_type;
    }

    @Override
    protected void fillViews(Bundle arguments) {
        super.fillViews(arguments);

        @SuppressWarnings("unchecked")
        ArrayList<Card> cards = (ArrayList<Card>) arguments.getSerializable(CARDS);
        Card currentCard = (Card) arguments.getSerializable(CURRENT_CARD);
        PaymentType currentPaymentType = (PaymentType) arguments.getSerializable(PAYMENT_TYPE);
        // Row 0 is cash, and card i sits at row i + 1. Any non-cash type, CORPORATE included,
        // therefore starts at 1 and adds the index of the matching card. Example: with cards [A,
        // B, C], current B and type CARD, the result is 1 + 1 = 2, which is B's row. With no match
        // it stays 1: the first card, or the Add row if there are no cards.
        int selectedItem = currentPaymentType == PaymentType.CASH ? 0 : 1;
        if (currentCard != null && currentPaymentType != PaymentType.CASH) {
            for (int selectedId = 0; selectedId < cards.size(); selectedId++) {
                Card tempCard = cards.get(selectedId);
                if (currentCard.getId().equals(tempCard.getId())) {
                    selectedItem += selectedId;
                }
            }
        }

        // This order (cash, the cards in list order, add) is what the index math above and the
        // click positions depend on.
        List<PaymentTypeItem> paymentTypes = new ArrayList<>();
        paymentTypes.add(new PaymentTypeItem(PaymentTypeItem.Type.Cash, getString(R.string.card_cash), null));
        for (Card card : cards) {
            paymentTypes.add(new PaymentTypeItem(PaymentTypeItem.Type.Card, card.formattedName(), card));
        }
        paymentTypes.add(new PaymentTypeItem(PaymentTypeItem.Type.Add, getString(R.string.card_add_card), null));
        paymentTypeDialogAdapter = new PaymentTypeDialogAdapter(getContext(), paymentTypes);
        lvPaymentTypes.setAdapter(paymentTypeDialogAdapter);
        // This is called after setAdapter; setSelected refreshes the list, so the check mark
        // appears on the computed row.
        paymentTypeDialogAdapter.setSelected(selectedItem);
    }

    @Override
    protected void setViewListeners() {
        // The list position is the adapter index, so the item is read directly. The Add row is
        // reported like any other row, with type Add.
        lvPaymentTypes.setOnItemClickListener((parent, view, position, id) -> {
            PaymentTypeItem item = paymentTypeDialogAdapter.getItem(position);
            onDialogResult(dialogId, new DialogAction(item));
        });
    }
}
