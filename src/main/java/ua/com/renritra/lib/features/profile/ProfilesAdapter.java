/*
 * Shows a list of UiProfile rows in a RecyclerView, where each entry's type selects either a
 * profile row or an add-profile row. The adapter also serves as an Rx Action1, so a new list
 * passed to call replaces the data and redraws every row. Profile rows report the tapped UiProfile
 * to itemClickListener, while the add row invokes addClickListener and binds nothing.
 */
package ua.com.renritra.lib.features.profile;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.main.UiProfile;

public class ProfilesAdapter
        extends RecyclerView.Adapter<ProfilesAdapter.AbstractViewHolder>
        implements Action1<List<UiProfile>> {

    private List<UiProfile> data;

    private final Action1<UiProfile> itemClickListener;
    private final Action0 addClickListener;

    public ProfilesAdapter(Action1<UiProfile> itemClickListener, Action0 addClickListener) {
        this.itemClickListener = itemClickListener;
        this.addClickListener = addClickListener;
        // Starting with an empty list keeps getItemCount at zero until the first call delivers
        // data.
        this.data = Collections.emptyList();
    }

    @Override
    public void call(List<UiProfile> uiProfiles) {
        // The list reference is kept as passed; notifyDataSetChanged rebinds every row because no
        // per-item changes are computed.
        this.data = uiProfiles;
        notifyDataSetChanged();
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, @UiProfile.UiProfileType int viewType) {

        AbstractViewHolder holder = null;

        // viewType is the value getItemViewType took from UiProfile.getType for that position.
        switch (viewType) {
            case 2: // profile item
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
                holder = new ItemHolder(view);
                break;
            case 4: // "add profile" item
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_add, parent, false);
                holder = new AddHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        holder.bindTo(data.get(position));
    }

    @Override
    @UiProfile.UiProfileType
    public int getItemViewType(int position) {
        // Type 2 makes onCreateViewHolder build an ItemHolder, and type 4 an AddHolder.
        return getItem(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public UiProfile getItem(int position) {
        return data.get(position);
    }

    final class ItemHolder extends AbstractViewHolder {

        @BindView(R.id.marker_picked)
        View markerPicked;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_email)
        TextView tvEmail;

        ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, and
                // NO_POSITION is skipped because a row being removed or not yet laid out has no
                // valid adapter index.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.call(getItem(position));
                }
            });
        }

        @Override
        public void bindTo(UiProfile data) {
            tvName.setText(data.getName());
            tvEmail.setText(data.getEmail());
            // INVISIBLE rather than GONE keeps the marker's space, so unpicked rows keep the same
            // layout.
            markerPicked.setVisibility(data.isPicked() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    final class AddHolder extends AbstractViewHolder {

        AddHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                addClickListener.call();
            });
        }

        @Override
        public void bindTo(UiProfile data) {

        }
    }

    abstract static class AbstractViewHolder extends RecyclerView.ViewHolder {

        public AbstractViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindTo(UiProfile data);
    }
}
