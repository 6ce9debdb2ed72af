/*
 * Base RecyclerView holder for swipe-open rows that returns itself as the holder and treats both
 * open notifications as no-ops; subclasses still supply the swipe view and the hidden sizes.
 */
package ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class BaseSwipeOpenViewHolder extends RecyclerView.ViewHolder
        implements SwipeOpenViewHolder {

    public BaseSwipeOpenViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return this;
    }

    @Override
    public void notifyStartOpen() {
    }

    @Override
    public void notifyEndOpen() {
    }
}
