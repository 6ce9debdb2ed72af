/*
 * ArrayAdapter for favourite-style rows that picks the icon and titles for each row by its
 * AutocompleteType. The rows live in ArrayAdapter's own list, so getCount, getItem and the
 * ArrayAdapter filter all work on that list. The items field only serves as a null check. setData
 * replaces the rows with a copy.
 */
package ua.com.renritra.lib.features.autocomplete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.autocomplete.Autocomplete;
import ua.com.renritra.lib.features.shared.formatters.RouteFormatter;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.network.model_json.AddressType;

public class FavoriteAutocompleteAdapter extends ArrayAdapter<Autocomplete> {

    private LayoutInflater layoutInflater;
    /**
     * Read only by getCount's null check, never used for row access.
     */
    private List<Autocomplete> items;

    public FavoriteAutocompleteAdapter(Context context, List<Autocomplete> items) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, items);

        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of throwing. Rows are counted in the ArrayAdapter's
        // list, which its filter narrows.
        return items == null ? 0 : super.getCount();
    }

    @Override
    public Autocomplete getItem(int position) {
        // Positions index ArrayAdapter's list, which may be narrowed by filtering.
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_autocomplete_favourite, parent, false);
        }

        // A new holder is bound on every call, recycled views included, because no holder is
        // stored on the view.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.bindTo(getItem(position));

        return convertView;
    }

    public void setData(List<Autocomplete> items) {
        // The rows go into the ArrayAdapter's list, which getCount, getItem and the filter read;
        // they are copied first, as that list may be the one passed in.
        List<Autocomplete> rows = items == null ? new ArrayList<Autocomplete>() : new ArrayList<>(items);
        this.items = items;
        clear();
        addAll(rows);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_left_title)
        TextView tvLeftTitle;
        @BindView(R.id.tv_right_title)
        TextView tvRightTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void bindTo(Autocomplete item) {
            // Each branch sets the visibility of both ivIcon and tvRightTitle, since a recycled
            // row may still show another type's state.
            switch (item.getAutocompleteType()) {
                case Location:
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.drawable.ic_dop_flag_blue);
                    tvLeftTitle.setText(RouteFormatter.format(item));
                    tvRightTitle.setVisibility(View.GONE);
                    break;
                case History:
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.drawable.ic_time_blue);
                    tvLeftTitle.setText(RouteFormatter.format(item));
                    tvRightTitle.setVisibility(View.GONE);
                    break;
                case Address:
                    tvRightTitle.setText(RouteFormatter.format(item));
                    tvRightTitle.setVisibility(View.VISIBLE);
                    // For General addresses the item's own name is the left title and the icon is
                    // hidden. For other address types, the type supplies both the title and the
                    // icon.
                    if (item.getAddressType() == AddressType.General) {
                        ivIcon.setVisibility(View.GONE);
                        // Resource 0 clears any image left over from a recycled row.
                        ivIcon.setImageResource(0);
                        tvLeftTitle.setText(item.getName());
                    } else {
                        Pair<Integer, Integer> titleAndIcon = AddressType.retrieveTitleAndIcon(item.getAddressType());
                        ivIcon.setVisibility(View.VISIBLE);
                        // first is a string resource id, so this calls setText(int), not the
                        // CharSequence overload.
                        tvLeftTitle.setText(titleAndIcon.first);
                        ivIcon.setImageResource(titleAndIcon.second);
                    }
                    break;
                case Taximeter:
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.drawable.ic_dop_flag_blue);
                    tvLeftTitle.setText(item.getAddressName());
                    tvRightTitle.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
