/*
 * Shows UiProfile rows with name and email in a RecyclerView and reports row taps to a callback.
 * The adapter is itself an Action1 that takes whole lists, so a stream of profile lists can feed
 * it directly; each list replaces the current data and redraws all rows.
 */
package ua.com.renritra.lib.features.authentication;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.main.UiProfile;

public class AuthProfilesAdapter extends RecyclerView.Adapter<AuthProfilesAdapter.ViewHolder>
    implements Action1<List<UiProfile>> {

  private final Action1<UiProfile> itemClickListener;
  private List<UiProfile> data;

  public AuthProfilesAdapter(Action1<UiProfile> itemClickListener) {
    this.itemClickListener = itemClickListener;
    // Starts empty so getItemCount returns 0 before the first list arrives.
    data = Collections.emptyList();
  }

  @Override public void call(List<UiProfile> profiles) {
    // The list is kept by reference, and notifyDataSetChanged redraws every row because no diff is
    // computed.
    data = profiles;
    notifyDataSetChanged();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auth_profile,
        parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bindTo(data.get(position));
  }

  @Override public int getItemCount() {
    return data.size();
  }

  public UiProfile getItem(int position) {
    return data.get(position);
  }

  final class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_email) TextView tvEmail;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      itemView.setOnClickListener(v -> {
        // The position is NO_POSITION when the row no longer maps to adapter data, for example
        // during removal; the check keeps getItem from being called with an invalid index.
        final int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          itemClickListener.call(getItem(position));
        }
      });
    }

    public void bindTo(UiProfile profile) {
      tvName.setText(profile.getName());
      tvEmail.setText(profile.getEmail());
    }
  }
}
