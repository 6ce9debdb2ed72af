/*
 * Shows saved addresses in a RecyclerView whose rows can be swiped open to reveal edit and delete
 * buttons. The list arrives through call, which replaces the whole backing list and redraws every
 * row. Each ViewHolder looks up its current item by adapter position when tapped and passes it to
 * one of the three listeners given to the constructor. bindTo fills a row either with the
 * address's own name or with a title and icon pair, depending on its place type.
 */
package ua.com.renritra.lib.features.adresses;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import androidx.core.content.ContextCompat;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.formatters.RouteFormatter;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable.BaseSwipeOpenViewHolder;
import ua.com.renritra.lib.network.model_json.Address;
import ua.com.renritra.lib.network.model_json.AddressType;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.ViewHolder> implements Action1<List<Address>> {

    private final Action1<Address> itemClickListener;
    private final Action1<Address> deleteClickListener;
    private final Action1<Address> editClickListener;
    private List<Address> data;

    public AddressesAdapter(final Action1<Address> itemClickListener, final Action1<Address> deleteClickListener,
                            final Action1<Address> editClickListener) {
        this.itemClickListener = itemClickListener;
        this.deleteClickListener = deleteClickListener;
        this.editClickListener = editClickListener;
        // Starts empty, so getItemCount returns 0 and nothing is bound until call supplies the
        // first list.
        data = Collections.emptyList();
    }

    @Override
    public void call(final List<Address> data) {
        // The list reference is kept as given, so later changes to that list by the caller show up
        // here. notifyDataSetChanged rebinds every row rather than animating single changes.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bindTo(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public Address getItem(final int position) {
        return data.get(position);
    }

    final class ViewHolder extends BaseSwipeOpenViewHolder {

        @BindView(R.id.content_view) RelativeLayout contentView;
        @BindView(R.id.iv_icon) ImageView ivIcon;
        @BindView(R.id.tv_address_name) TextView tvAddressName;
        @BindView(R.id.tv_address) TextView tvAddress;
        @BindView(R.id.iv_edit) ImageView ivEdit;
        @BindView(R.id.iv_delete) ImageView ivDelete;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each click reads the position at click time rather than at bind time, so a recycled
            // row always reports the item it currently shows.
            ivDelete.setOnClickListener(v -> callWithItem(deleteClickListener));
            ivEdit.setOnClickListener(v -> callWithItem(editClickListener));
            contentView.setOnClickListener(v -> callWithItem(itemClickListener));
        }

        private void callWithItem(final Action1<Address> listener) {
            final int position = getAdapterPosition();
            // NO_POSITION occurs when the row was removed or the data changed and no new layout
            // has run yet; the click is then dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.call(getItem(position));
            }
        }

        public void bindTo(final Address address) {
            tvAddress.setText(RouteFormatter.format(address.getRoutePoint()));

            if (address.placeType() == AddressType.General) {
                ivIcon.setVisibility(View.GONE);
                // Resource 0 clears any icon this recycled row kept from a non-General address it
                // showed before.
                ivIcon.setImageResource(0);
                tvAddressName.setText(address.getName());

            } else {
                // Both values are Integer resource ids: first unboxes into the setText(int)
                // string-resource overload, and second is the drawable for the icon.
                final Pair<Integer, Integer> pair = address.retrieveTitleAndIcon();
                ivIcon.setVisibility(View.VISIBLE);
                tvAddressName.setText(pair.first);
                ivIcon.setImageResource(pair.second);
            }
        }

        @Override
        public View getSwipeView() {
            return contentView;
        }

        @Override
        public float getEndHiddenViewSize() {
            // A row opens toward the end by the summed measured widths of the edit and delete
            // buttons, for example 48 + 48 = 96 px. Before layout has measured them, this is 0.
            return ivEdit.getMeasuredWidth() + ivDelete.getMeasuredWidth();
        }

        @Override
        public float getStartHiddenViewSize() {
            // No hidden view on the start side, so the open distance in that direction is zero.
            return 0;
        }

        @Override
        public void notifyStartOpen() {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.yellow_all));
        }

    }
}
