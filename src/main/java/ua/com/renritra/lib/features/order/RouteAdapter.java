/*
 * Shows a Route's points as rows in a RecyclerView, with the first row marked as the start and
 * later rows as destinations. Routes arrive through call, which keeps only routes with at least
 * two points. getItemCount and onBindViewHolder dereference data, so a route must be delivered
 * before the list asks for items. Row taps and favorite-address taps go to the caller as adapter
 * positions. Delete and drag-and-drop edit the Route's point list in place and then notify the
 * list. The determiningLocation flag changes only how an empty first point is labeled.
 */
package ua.com.renritra.lib.features.order;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;

import rx.functions.Action1;
import androidx.core.content.ContextCompat;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.formatters.RouteFormatter;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.draggable.DragAndDropItemTouchHelperAdapter;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable.BaseSwipeOpenViewHolder;
import ua.com.renritra.lib.network.model_json.Route;
import ua.com.renritra.lib.network.model_json.RoutePoint;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.ViewHolder>
    implements Action1<Route>, DragAndDropItemTouchHelperAdapter {

    /**
     * Receives the adapter position of a tapped row's content area.
     */
    private final Action1<Integer> itemClickListener;
    private final Action1<Integer> favoriteAddressesClickListener;
    private final Context context;
    /**
     * Fixed at construction; bindTo only ever makes the favorite-addresses icon visible, and only
     * when this is true.
     */
    private final boolean hasFavoriteAddresses;
    private Route data;
    /**
     * When true, an empty first point is labeled as determining the location, in a lighter gray.
     */
    private boolean determiningLocation;

    public RouteAdapter(Action1<Integer> itemClickListener, Action1<Integer> favoriteAddressesClickListener,
        Context context, boolean hasFavoriteAddresses) {
        this.itemClickListener = itemClickListener;
        this.favoriteAddressesClickListener = favoriteAddressesClickListener;
        this.context = context;
        this.hasFavoriteAddresses = hasFavoriteAddresses;
    }

    @Override
    public void call(Route data) {
        // Routes with fewer than two points are ignored and the previous route stays shown; for
        // example, a route with one point changes nothing.
        if (data.getRoutePoints().size() >= 2) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindTo(data.getRoutePoints().get(position));
    }

    @Override
    public int getItemCount() {
        return data.getRoutePoints().size();
    }

    public void addRoutePoint() {
        // data.addRoutePoint reports whether a point was added, and nothing is notified when it
        // returns false.
        if (data.addRoutePoint()) {
            // The size is read after the add, so the new last index is one less than it. For
            // example, a new third point sits at index 2 and notifies 2.
            notifyItemInserted(data.getRoutePoints().size() - 1);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move is refused if either the dragged point or the point at the target position is of
        // taximeter type; the list then stays unchanged and no move is notified.
        boolean isTaxiTimer = data.getRoutePoints().get(fromPosition).isTaximeterType() ||
            data.getRoutePoints().get(toPosition).isTaximeterType();
        if (!isTaxiTimer) {
            // Adjacent swaps shift every point in between by one instead of exchanging the two
            // ends, which is what notifyItemMoved describes; for example, moving 0 to 2 on [A,B,C]
            // gives [B,A,C] and then [B,C,A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(data.getRoutePoints(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(data.getRoutePoints(), i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void clearDragAndDrop() {
        try {
            // A full rebind redraws the marker colors and labels, which depend on each row's
            // position and can be stale after moves.
            notifyDataSetChanged();
        } catch (IllegalStateException e) {
            // notifying fails while the list is computing a layout or scrolling
        }
    }

    /**
     * Returns the adapter's own route object, so it includes the reorderings and deletions made
     * through the list.
     */
    public Route getData() {
        return data;
    }

    public void setDeterminingLocation(boolean determiningLocation) {
        this.determiningLocation = determiningLocation;
        notifyDataSetChanged();
    }

    /**
     * A swipeable row whose content slides aside to reveal the delete button. Listeners are
     * attached once per holder and read the adapter position at click time, so they stay correct
     * after moves.
     */
    final class ViewHolder extends BaseSwipeOpenViewHolder {
        @BindView(R.id.iv_marker) ImageView ivMarker;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.iv_fav_addresses) ImageView ivFavAddresses;

        @BindView(R.id.content_view) LinearLayout contentView;
        @BindView(R.id.iv_delete) ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentView.setOnClickListener(view -> {
                // A position of -1 means the holder has no current adapter position, and the tap
                // is then dropped.
                if (getAdapterPosition() != -1) {
                    itemClickListener.call(getAdapterPosition());
                }
            });
            ivDelete.setOnClickListener(view -> {
                if (getAdapterPosition() != -1) {
                    data.removeRoutePoint(getAdapterPosition());
                    // A full refresh instead of an item removal, so the remaining rows are rebound
                    // with the marker and label for their new positions.
                    notifyDataSetChanged();
                }
            });
            ivFavAddresses.setOnClickListener(view -> {
                if (getAdapterPosition() != -1) {
                    favoriteAddressesClickListener.call(getAdapterPosition());
                }
            });
        }

        public void bindTo(RoutePoint routePoint) {
            // The first row gets the yellow marker and every other row the blue one.
            if (getAdapterPosition() == 0) {
                ivMarker.setImageResource(R.drawable.ic_marker_yellow);
            } else {
                ivMarker.setImageResource(R.drawable.ic_marker_blue);
            }

            // An empty point shows placeholder text in dark gray: the first row shows the
            // determining text or the from title, and other rows show the to title.
            if (routePoint.isEmpty()) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_dark_text));
                if (getAdapterPosition() == 0 && determiningLocation) {
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                    tvTitle.setText(R.string.order_determining);
                } else if (getAdapterPosition() == 0) {
                    tvTitle.setText(R.string.orderProgressRouteFromTitle);
                } else {
                    tvTitle.setText(R.string.order_progress_route_to_title);
                }
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvTitle.setText(RouteFormatter.format(routePoint));
            }
            if (hasFavoriteAddresses) {
                ivFavAddresses.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public View getSwipeView() {
            return contentView;
        }

        @Override
        public float getEndHiddenViewSize() {
            // With fewer than three points the end reveal size is zero, so the delete button is
            // not swiped into view; for example, two points give 0 and three give ivDelete's
            // measured width.
            return data.getRoutePoints().size() < 3 ? 0 : ivDelete.getMeasuredWidth();
        }

        @Override
        public float getStartHiddenViewSize() {
            // Nothing is hidden on the start side.
            return 0;
        }

        @Override
        public void notifyStartOpen() {
            // Opening in either direction tints the row background red_all behind the sliding
            // content.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.red_all));
        }

        @Override
        public void notifyEndOpen() {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.red_all));
        }
    }
}
