/*
 * ArrayAdapter that draws PaymentTypeItem rows with exactly one checked position. getView inflates
 * a row or reuses convertView, binds a new ViewHolder, and sets the name, check state, card number
 * and icon. setSelected changes the checked row and redraws the list.
 */
package ua.com.renritra.lib.features.order.payment_type;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ua.com.renritra.lib.R;

public class PaymentTypeDialogAdapter extends ArrayAdapter<PaymentTypeItem> {

    private LayoutInflater layoutInflater;

    /**
     * This defaults to 0, so the cash row is checked until setSelected is called.
     */
    private int selectedPosition;

    public PaymentTypeDialogAdapter(Context context, List<PaymentTypeItem> data) {
        // The resource id is 0 because getView inflates item_payment_type itself and never uses
        // the default.
        super(context, 0, data);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_payment_type, parent, false);
        }

        // A holder is bound on each call rather than stored on the view, so recycled rows are
        // looked up again every time.
        ViewHolder viewHolder = new ViewHolder(convertView);

        PaymentTypeItem paymentTypeItem = getItem(position);

        viewHolder.ctvPaymentType.setText(paymentTypeItem.getName());
        // Only the row whose position equals selectedPosition is checked; all others are
        // unchecked, which clears recycled rows.
        viewHolder.ctvPaymentType.setChecked(selectedPosition == position);
        viewHolder.ctvPaymentType.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        // Only Card rows map to CARD and carry a card, so getCard is dereferenced only there. Cash
        // and Add rows get an empty string, which also clears any number left on a recycled view.
        viewHolder.tvCardNumber.setText(paymentTypeItem.getPaymentType() == PaymentType.CARD ? paymentTypeItem.getCard().getPanTruncated() : "");
        viewHolder.ivIcon.setImageResource(paymentTypeItem.getUiType().getIconId());

        return convertView;
    }

    /**
     * notifyDataSetChanged makes the visible rows call getView again, so the check moves at once.
     */
    public void setSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();

    }

    class ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.ctv_payment_type)
        CheckedTextView ctvPaymentType;

        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
