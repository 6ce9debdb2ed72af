/*
 * ArrayAdapter that shows one street name per row. It reads rows from its items field instead of
 * ArrayAdapter's list, and setData swaps that field for the new list.
 */
package ua.com.renritra.lib.features.autocomplete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.autocomplete.Autocomplete;

public class StreetAutocompleteAdapter extends ArrayAdapter<Autocomplete> {
    private LayoutInflater layoutInflater;
    private List<Autocomplete> items;

    public StreetAutocompleteAdapter(Context context, List<Autocomplete> items) {
        super(context, 0, items);

        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Counts the items field, so narrowing ArrayAdapter's own list through its filter does not
        // change the rows shown.
        return items == null ? 0 : items.size();
    }

    @Override
    public Autocomplete getItem(int position) {
        // When items is null, getCount returns 0, so the list does not ask for a position.
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_street_autocomplete, parent, false);
        }

        Autocomplete item = getItem(position);

        // The lookup runs on every call because no holder is cached on the view.
        TextView twStreetName = (TextView) convertView.findViewById(R.id.tv_name);
        twStreetName.setText(item.getAddressName());

        return convertView;
    }

    public void setData(List<Autocomplete> items) {
        // The list is stored as passed in, without a copy, so later changes to it show after the
        // next notify.
        this.items = items;
        notifyDataSetChanged();
    }
}
