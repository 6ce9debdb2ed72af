/*
 * Backs a list of radio rows for choosing why an order is cancelled. The dialog using it hands in
 * the reasons and moves the selection with setSelectedPosition, then reads the chosen reason back
 * through getSelectedItem. Every getView call draws the row's checked state from the single
 * selectedPosition field, so only one row shows as checked.
 */
package ua.com.renritra.lib.features.search.cancel_reason;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.ArrayList;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.network.model_json.CancelReason;

/**
 * One radio row per cancel reason, the selected row checked; the first row is selected until
 * another is tapped. The older version lost it: written from CancelReasonDialog, its caller.
 */
public class CancelReasonAdapter extends BaseAdapter {
    private final ArrayList<CancelReason> reasons;
    private final LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is the selection until setSelectedPosition changes it;
     * getSelectedItem on an empty list throws IndexOutOfBoundsException from ArrayList.get(0).
     */
    private int selectedPosition;

    public CancelReasonAdapter(Context context, ArrayList<CancelReason> reasons) {
        this.reasons = reasons;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every visible row, so the row that was checked before is unchecked; without it
        // the old and new rows could both look checked.
        notifyDataSetChanged();
    }

    public CancelReason getSelectedItem() {
        return getItem(selectedPosition);
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public CancelReason getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it is stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its previous text and checked state, so both are set again below on
        // every call, not only after inflating.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cancel_reason, parent, false);
        }
        RadioButton rbTitle = convertView.findViewById(R.id.rb_title);
        rbTitle.setText(getItem(position).getValue());
        rbTitle.setChecked(selectedPosition == position);
        return convertView;
    }
}
