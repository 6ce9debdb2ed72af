/*
 * RecyclerView adapter for order-history rows that receives the whole order list through call(),
 * which swaps the list and redraws everything. Each ViewHolder inflates item_history_order, maps
 * an Order's parsed status, rating, route and creation time onto its views, and forwards action,
 * row and delete clicks to the three constructor listeners with the Order at the holder's current
 * position. The holder also supplies swipe geometry for BaseSwipeOpenViewHolder: the content view
 * slides, revealing the delete icon on the end side only.
 */
package ua.com.renritra.lib.features.order_history;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import ua.com.evrivel.internal.aeg;
import ua.com.evrivel.internal.cz;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable.BaseSwipeOpenViewHolder;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.model_json.Order;

public class HistoryOrdersAdapter extends RecyclerView.Adapter<HistoryOrdersAdapter.ViewHolder>
    implements Action1<List<Order>> {
  private final Context context;
  private final Action1<Order> deleteClickListener;
  private final Action1<Order> itemClickListener;
  private final aeg<Order, Integer> actionsClickListener;

  private List<Order> data;

  public HistoryOrdersAdapter(Context context,
      aeg<Order, Integer> actionsClickListener,
      Action1<Order> itemClickListener,
      Action1<Order> deleteClickListener) {
    this.context = context;
    this.actionsClickListener = actionsClickListener;
    this.itemClickListener = itemClickListener;
    this.deleteClickListener = deleteClickListener;
    // Starts empty so getItemCount returns 0 before the first call().
    this.data = Collections.emptyList();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_history_order, parent, false);
    return new ViewHolder(root);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bindTo(getItem(position), context);
  }

  public Order getItem(int position) {
    // An out-of-range position logs the exception and returns null instead of throwing, so callers
    // of getItem receive null in that case.
    Order order = null;
    try {
      order = data.get(position);
    } catch (IndexOutOfBoundsException e) {
      Logr.e(e);
    }
    return order;
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so a row's id changes whenever the list shifts.
    return position;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public void call(List<Order> data) {
    // The list is held as passed, not copied, and the whole data set is reported changed, so every
    // visible row rebinds.
    this.data = data;
    notifyDataSetChanged();
  }

  final class ViewHolder extends BaseSwipeOpenViewHolder {
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.rb) RatingBar rb;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_route) TextView tvRoute;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.ib_actions) ImageButton ibActions;
    @BindView(R.id.content_view) LinearLayout contentView;
    @BindView(R.id.iv_delete) ImageView ivDelete;
    @BindView(R.id.pb_executing) ProgressBar pbExecuting;
    @BindColor(R.color.gray_text) int gray;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.a(this, itemView);

      // Position is read at click time via getAdapterPosition; if the holder no longer has one,
      // getItem logs and the listener receives null. The actions listener also gets the position
      // itself.
      ibActions.setOnClickListener(
          v -> actionsClickListener.call(getItem(getAdapterPosition()), getAdapterPosition()));
      contentView.setOnClickListener(v -> itemClickListener.call(getItem(getAdapterPosition())));

      ivDelete.setOnClickListener(v -> deleteClickListener.call(getItem(getAdapterPosition())));
    }

    void bindTo(Order order, Context context) {
      // Title and icon are resource ids. Example: with rating 4 the status text is hidden and the
      // rating bar shows 4 stars; with rating 0 the status shows unless its title is
      // R.string.empty.
      Pair<Integer, Integer> result = order.parseStatus().retrieveTitleAndIcon();
      tvStatus.setVisibility(
          result.first == R.string.empty || order.getRating() != 0 ? View.GONE : View.VISIBLE);
      tvStatus.setText(result.first);
      // The ic_progress icon is never drawn as an image: it is replaced by the progress bar, and
      // any other icon hides the progress bar.
      ivIcon.setVisibility(result.second == R.drawable.ic_progress ? View.GONE : View.VISIBLE);
      ivIcon.setImageResource(result.second);
      pbExecuting.setVisibility(result.second == R.drawable.ic_progress ? View.VISIBLE : View.GONE);

      rb.setVisibility(order.getRating() == 0 ? View.GONE : View.VISIBLE);
      rb.setRating(order.getRating());

      tvRoute.setText(order.getFormattedHistoryRoute(gray));
      tvTime.setText(order.getFormattedCreaionTime(context));
    }

    @Override public View getSwipeView() {
      return contentView;
    }

    @Override public float getEndHiddenViewSize() {
      // Measured width is 0 until the row has been laid out, so the reveal distance is meaningful
      // only after measurement.
      return ivDelete.getMeasuredWidth();
    }

    @Override public float getStartHiddenViewSize() {
      // Zero means nothing is revealed from the start side.
      return 0;
    }

    @Override public void notifyStartOpen() {
      // Both open notifications apply the same background color from R.color.red_all.
      itemView.setBackgroundColor(
          cz.c(itemView.getContext(), R.color.red_all));
    }

    @Override public void notifyEndOpen() {
      itemView.setBackgroundColor(
          cz.c(itemView.getContext(), R.color.red_all));
    }

  }
}
