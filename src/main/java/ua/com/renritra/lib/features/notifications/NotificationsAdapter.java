/*
 * Renders a list of notifications as swipeable rows in a RecyclerView. The whole list is swapped
 * in through call, which redraws every row. Each bind wraps the item with two divider flags worked
 * out from its neighbours and hands it to the ViewHolder. The inner ViewHolder reads the adapter's
 * current list and the two callbacks given to the constructor, so a tap on the row or on its
 * delete icon reaches the owner with the item at the row's current position. Swipe support comes
 * from BaseSwipeOpenViewHolder: the row content is the moving view, and the delete icon's width is
 * the space it uncovers.
 */
package ua.com.renritra.lib.features.notifications;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;
import androidx.core.content.ContextCompat;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable.BaseSwipeOpenViewHolder;
import ua.com.renritra.lib.network.model_json.Notification;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> implements Action1<List<Notification>> {


    private final Context context;
    /**
     * Called when the row body is tapped, with the notification and its adapter position.
     */
    private final Action2<Notification, Integer> actionsClickListener;
    /**
     * Called when the row's delete icon is tapped.
     */
    private final Action1<Notification> deleteClickListener;
    /**
     * Replaced as a whole by call. The holder's click handlers and getItem index into whatever
     * list is held here at that moment.
     */
    private List<Notification> data;


    public NotificationsAdapter(Context context, Action2<Notification, Integer> actionsClickListener, Action1<Notification> deleteClickListener) {
        this.context = context;
        this.actionsClickListener = actionsClickListener;
        this.deleteClickListener = deleteClickListener;
        // Starts empty so getItemCount is 0 until the first list arrives.
        data = Collections.emptyList();
    }

    @Override
    public NotificationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A divider is drawn between two rows only when sameOrder links them, and each side checks
        // its own neighbour. With three items, position 0 has no top divider and has a bottom one
        // if items 0 and 1 match. Position 2 has a top divider if items 2 and 1 match and no
        // bottom one, since 3 > 3 is false.
        boolean showTopDivider = (position != 0 && data.size() > position) ? data.get(position).sameOrder(data.get(position - 1)) : false;
        boolean showBottomDivider = (data.size() > position + 1) ? data.get(position).sameOrder(data.get(position + 1)) : false;
        holder.bindTo(new NotificationsAdapter.UiNotification(data.get(position), showTopDivider, showBottomDivider), context);
    }

    public Notification getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot rather than the notification.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void call(List<Notification> notifications) {
        data = notifications;
        // Every visible row rebinds, so divider flags are recomputed against the new neighbours.
        notifyDataSetChanged();
    }

    /**
     * Only sends change notifications to RecyclerView; data is not touched here. The changed range
     * starts one row above the removed one so neighbours rebind and recompute their dividers. The
     * start is clamped so that position 0 gives 0 rather than -1.
     */
    public void remove(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position - 1 < 0 ? 0 : position - 1, position + 1);
    }

    /**
     * Not static, so its click handlers read the adapter's data and listeners directly.
     */
    final class ViewHolder extends BaseSwipeOpenViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.divider_vertical_top)
        FrameLayout dividerTop;
        @BindView(R.id.divider_vertical_bottom)
        FrameLayout dividerBottom;
        @BindView(R.id.content_view)
        RelativeLayout contentView;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // getAdapterPosition returns NO_POSITION while the row is not tied to an adapter
            // position, such as after a removal or a list change not yet laid out. Such taps are
            // dropped instead of indexing data with -1.
            ivDelete.setOnClickListener(_v -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) deleteClickListener.call(data.get(pos));
            });
            contentView.setOnClickListener(_v -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) actionsClickListener.call(data.get(pos), pos);
            });
        }


        public void bindTo(NotificationsAdapter.UiNotification nHolder, Context context) {
            Notification item = nHolder.notification;

            dividerTop.setVisibility(nHolder.showTopDivider ? View.VISIBLE : View.GONE);
            dividerBottom.setVisibility(nHolder.showBottomDivider ? View.VISIBLE : View.GONE);

            // first is passed to setText as a resource id, and second is used as a drawable
            // resource id.
            Pair<Integer, Integer> iconPair = item.retrieveTitleIcon();
            ivIcon.setImageResource(iconPair.second);
            // Tints the icon dark gray regardless of the colours in its drawable.
            ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray_dark_all), PorterDuff.Mode.SRC_ATOP);
            tvTitle.setText(iconPair.first);

            tvTime.setText(item.gerFormattedTime(context));
            tvMsg.setText(item.getMessage());
        }

        @Override
        public View getSwipeView() {
            return contentView;
        }

        @Override
        public float getEndHiddenViewSize() {
            // Zero until the icon has been measured in a layout pass.
            return ivDelete.getMeasuredWidth();
        }

        @Override
        public float getStartHiddenViewSize() {
            // Nothing is uncovered at the start edge.
            return 0;
        }

        @Override
        public void notifyStartOpen() {
            // Both swipe directions show the same red backdrop behind the sliding content.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.red_all));

        }

        @Override
        public void notifyEndOpen() {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.red_all));
        }
    }


    /**
     * Bind-time wrapper, built anew in each onBindViewHolder, pairing an item with its two divider
     * flags.
     */
    static class UiNotification {
        final Notification notification;
        final boolean showTopDivider;
        final boolean showBottomDivider;

        UiNotification(Notification notification, boolean showTopDivider, boolean showBottomDivider) {
            this.notification = notification;
            this.showTopDivider = showTopDivider;
            this.showBottomDivider = showBottomDivider;
        }
    }
}
