/*
 * Renders MainFragmentWrapper entries in a RecyclerView and reports taps. Each entry's navmenu
 * mode serves as its view type. onCreateViewHolder and onBindViewHolder both OR that mode with the
 * user kind from the constructor to choose a layout and an icon. A tap passes the tapped entry to
 * onClickSubject.onNext, and MenuFragment reads the clicks through getPositionClicks.
 */
package ua.com.renritra.lib.features.main;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.ajs;
import ua.com.renritra.lib.R;

public class NavMenuRecyclerListAdapter extends RecyclerView.Adapter<NavMenuRecyclerListAdapter.ItemViewHolder> {
    // User kind flags, combined with the item's navmenu mode to pick the layout
    static final int MODE_AUTHORIZED = 1;
    static final int MODE_ANONYM = 2;
    /**
     * 8 and 16 match the navmenu modes in MainFragmentWrapper. The user kinds use other bits, so
     * each OR of a kind and a mode is distinct; for example, 2|8 = 10.
     */
    static final int MODE_ITEM = 8;
    static final int MODE_FOOTER = 16;

    private ArrayList<MainFragmentWrapper> items = new ArrayList<>();
    private final ajs<MainFragmentWrapper> onClickSubject = ajs.m();
    private int userKindNavMode;
    private boolean isSpecialEvent;

    public NavMenuRecyclerListAdapter(ArrayList<MainFragmentWrapper> items, int userKindNavMode, boolean isSpecialEvent) {
        // The list is kept rather than copied, so a later setItems clears and refills the caller's
        // list too. MenuFragment passes a fresh empty list.
        this.items = items;
        this.userKindNavMode = userKindNavMode;
        this.isSpecialEvent = isSpecialEvent;
    }

    public void setItems(ArrayList<MainFragmentWrapper> items) {
        // The source is copied before clearing, so passing back the list from getItems() keeps
        // its entries.
        ArrayList<MainFragmentWrapper> source = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(source);
        this.notifyDataSetChanged();
    }

    public ArrayList<MainFragmentWrapper> getItems() {
        return items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder;

        // For example, an anonymous History row gives 8|2 = 10 and the anonym layout, and Enter
        // gives 16|2 = 18 and the footer. An authorized History row (8|1 = 9) and an anonymous
        // Order row (4|2 = 6) both fall to the default layout.
        switch (viewType | userKindNavMode) {
            case MODE_ANONYM | MODE_ITEM: {
                viewHolder = new NavigationAnonymItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation_menu_anonym, parent, false));
                break;
            }
            case MODE_ANONYM | MODE_FOOTER:
            case MODE_AUTHORIZED | MODE_FOOTER: {
                viewHolder = new NavigationFooterItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation_menu_footer, parent, false));
                break;
            }
            default: {
                viewHolder = new NavigationItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation_menu, parent, false));
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // The position argument is used for binding, since the holder's adapter position can
        // be -1 while an update is pending, and items.get(-1) would throw.
        holder.tvTitle.setText(holder.tvTitle.getContext().getString(items.get(position).getTitleId()));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so a moved
                // holder still reports its current entry. -1 means the holder is no longer placed,
                // and the tap is dropped.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    onClickSubject.onNext(items.get(position));
                }
            }
        });

        // Only anonymous regular items (value 10) show the inactive icon; all others use
        // getIconId(isSpecialEvent).
        switch (getItemViewType(position) | userKindNavMode) {
            case MODE_ANONYM | MODE_ITEM: {
                holder.ivIcon.setImageResource(items.get(position).getInactiveIconId());
                break;
            }
            default: {
                holder.ivIcon.setImageResource(items.get(position).getIconId(isSpecialEvent));
                break;
            }
        }
    }

    public adq<MainFragmentWrapper> getPositionClicks() {
        return onClickSubject.c();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Holders are reused per view type, so a holder inflated for mode 16 is only rebound to
        // other footer entries.
        return items.get(position).getNavmenuMode();
    }

    /**
     * Base holder for all three layouts. Each layout needs a RelativeLayout root, or the cast
     * fails. It also needs views with ids iv_icon and tv_title, or these fields stay null.
     */
    public static abstract class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivIcon;
        public RelativeLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView;
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public static class NavigationItemViewHolder extends ItemViewHolder {
        public NavigationItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class NavigationAnonymItemViewHolder extends ItemViewHolder {
        public NavigationAnonymItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class NavigationFooterItemViewHolder extends ItemViewHolder {
        public NavigationFooterItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
