/*
 * Shows a list of cards in a RecyclerView, with each row giving the card's name, or its type when
 * the name is empty, plus its truncated number. Whole lists arrive through call, so the adapter
 * itself can be handed to a stream as the list consumer. Each row holder turns clicks into the two
 * callbacks: the delete icon goes to the delete callback, while the edit icon and the row body
 * both go to the edit callback. Rows slide towards the start to reveal the two icons at the end,
 * and the reveal width comes from their measured sizes.
 */
package ua.com.renritra.lib.features.cards;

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
import ua.com.renritra.lib.features.shared.recycler_view_helpers.swipeable.BaseSwipeOpenViewHolder;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.Card;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> implements Action1<List<Card>> {
    private final Action1<Card> deleteClickListener;
    private final Action1<Card> editClickListener;

    /**
     * Starts as an empty list, so getItemCount returns 0 until the first call. After that it holds
     * the list exactly as given.
     */
    private List<Card> data;

    public CardsAdapter(Action1<Card> deleteClickListener, Action1<Card> editClickListener) {
        this.deleteClickListener = deleteClickListener;
        this.editClickListener = editClickListener;
        data = Collections.emptyList();
    }

    @Override
    public void call(List<Card> cards) {
        data = cards;
        // No diff is computed, so every visible row rebinds after each new list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindTo(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public Card getItem(int position) {
        return data.get(position);
    }

    /**
     * Non-static, so its click listeners can reach the adapter's callbacks and getItem.
     */
    final class ViewHolder extends BaseSwipeOpenViewHolder {

        @BindView(R.id.tv_card_name)
        TextView tvCardName;

        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;

        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        @BindView(R.id.content_view)
        RelativeLayout contentView;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners below are attached, because until then the bound
            // fields are still null.
            ButterKnife.bind(this, itemView);

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while a row is being removed or its layout is
                    // pending. Looking up the item then would call data.get(-1) and throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    deleteClickListener.call(getItem(getAdapterPosition()));
                }
            });

            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    editClickListener.call(getItem(getAdapterPosition()));
                }
            });

            // Tapping the row body opens the edit flow, the same as tapping the edit icon.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    editClickListener.call(getItem(getAdapterPosition()));
                }
            });
        }

        public void bindTo(Card item) {
            // The card type is shown when the name counts as empty per TextUtils.isEmpty.
            tvCardName.setText(TextUtils.isEmpty(item.getName()) ? item.getType() : item.getName());
            tvCardNumber.setText(item.getPanTruncated());
        }

        @Override
        public View getSwipeView() {
            return contentView;
        }

        @Override
        public float getEndHiddenViewSize() {
            // The end-side reveal distance is the sum of the two icon widths, e.g. 48 px + 48 px
            // gives 96 px. Before measurement both widths are 0.
            return ivEdit.getMeasuredWidth() + ivDelete.getMeasuredWidth();
        }

        @Override
        public float getStartHiddenViewSize() {
            // Zero means nothing is hidden at the start side, so only the end-side reveal opens.
            return 0;
        }

        @Override
        public void notifyStartOpen() {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.yellow_all));
        }

    }
}
