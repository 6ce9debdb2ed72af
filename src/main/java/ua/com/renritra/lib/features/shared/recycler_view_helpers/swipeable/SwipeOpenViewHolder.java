/*
 * Contract for a swipe-open row: its RecyclerView holder, the view that slides, the start and end
 * hidden sizes, and a callback for each side opening.
 */
package ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public interface SwipeOpenViewHolder {

    RecyclerView.ViewHolder getViewHolder();

    View getSwipeView();

    float getStartHiddenViewSize();

    float getEndHiddenViewSize();

    void notifyStartOpen();

    void notifyEndOpen();
}
