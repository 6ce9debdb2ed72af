/*
 * Supplies the rows of the city dialog's list, one per country-city pair. A country header appears
 * above the first city of each country, a divider appears between cities of the same country, and
 * the selected row's radio button is checked. Rows are recycled through a ViewHolder kept in the
 * view's tag. Grouping compares only adjacent country ids, so each country's cities must be
 * consecutive in data to get one header per country.
 */
package ua.com.renritra.lib.features.settings.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.network.model_json.City;

public class CityDialogAdapter extends BaseAdapter {
    private final ArrayList<Pair<UiCountry, City>> data;
    private final LayoutInflater inflater;
    /**
     * The constructor always overwrites -1 with the caller's value. A position outside 0 to
     * count-1 leaves every radio button unchecked.
     */
    private int selectedPosition = -1;

    public CityDialogAdapter(Context context,
                             ArrayList<Pair<UiCountry, City>> data,
                             int selectedPosition) {
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Pair<UiCountry, City> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position in data.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when no recycled view is passed in; otherwise the holder saved in
        // its tag is reused. That is why every text, visibility and check state below is set on
        // each call, to overwrite the old row's state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Example with country ids [1, 1, 2]. Row 0 shows a header and no divider. Row 1 has the
        // same country as row 0, so it shows no header but a divider. Row 2 changes country, so it
        // shows a header and no divider.
        boolean isPreviousDifferentCountryId = position > 0 && getItem(position).first.getId() != getItem(position - 1).first.getId();
        // For every position, firstDivider is exactly the negation of isHeaderVisible, so a row
        // shows either a header or a divider, never both.
        boolean firstDivider = position != 0 && !isPreviousDifferentCountryId;
        boolean isHeaderVisible = position == 0 || isPreviousDifferentCountryId;

        if (isHeaderVisible) {
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(getItem(position).first.getName());
        } else {
            holder.tvHeader.setVisibility(View.GONE);
        }

        holder.rbTitle.setText(getItem(position).second.getName());
        holder.rbTitle.setChecked(selectedPosition == position);
        holder.divider.setVisibility(firstDivider ? View.VISIBLE : View.GONE);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.divider) View divider;
        @BindView(R.id.tv_header) TextView tvHeader;
        @BindView(R.id.rb_title) RadioButton rbTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
