/*
 * Shows a list of feedback entries in a RecyclerView, and the caller replaces the whole list by
 * invoking the adapter as an Rx Action1. Each row is inflated from item_feedback, and its views
 * are bound through ButterKnife when the holder is built. bindTo then fills those views from one
 * Feedback. The canEdit flag is fixed at construction. Every edit tap calls the same shared
 * listener, which receives no information about the item.
 */
package ua.com.renritra.lib.features.order_history.details;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.RatingBarVectorFix;
import ua.com.renritra.lib.network.model_json.Feedback;

public class FeedbacksAdapter extends RecyclerView.Adapter<FeedbacksAdapter.ViewHolder>
        implements Action1<List<Feedback>> {

    private final Context context;
    private final Action0 editClickListener;
    private final boolean canEdit;
    private List<Feedback> data;

    public FeedbacksAdapter(Context context, Action0 editClickListener, boolean canEdit) {
        this.context = context;
        this.editClickListener = editClickListener;
        this.canEdit = canEdit;
        // Starting empty makes getItemCount return 0 before the first call.
        data = Collections.emptyList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_feedback, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindTo(getItem(position), context, editClickListener, canEdit);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public Feedback getItem(int position) {
        return data.get(position);
    }

    @Override
    public void call(List<Feedback> data) {
        // The list is kept by reference, not copied. notifyDataSetChanged redraws every row
        // because no diff is computed.
        this.data = data;
        notifyDataSetChanged();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_and_time)
        TextView tvNameAndTime;
        @BindView(R.id.rb)
        RatingBarVectorFix rbComment;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ib_edit)
        ImageButton ibEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindTo(Feedback feedback, Context context, Action0 editListener, boolean canEdit) {
            // When canEdit is false, ibEdit's visibility and click handling stay as the layout
            // defines them.
            if (canEdit) {
                ibEdit.setVisibility(feedback.isEditable() ? View.VISIBLE : View.GONE);
                ibEdit.setOnClickListener(v -> editListener.call());
            }
            tvNameAndTime.setText(feedback.getFormattedNameTime(context));
            // Hides the comment view when TextUtils.isEmpty reports the comment empty, so the row
            // has no blank text area.
            tvComment.setVisibility(TextUtils.isEmpty(feedback.getComment()) ?
                    View.GONE : View.VISIBLE);
            tvComment.setText(feedback.getComment());
            rbComment.setRating(feedback.getRating());
        }

    }
}
