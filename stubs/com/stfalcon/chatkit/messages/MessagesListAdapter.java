// Stand-in for ChatKit (com.github.stfalcon:chatkit), which the registry does not serve. The messages
// list's adapter: a message whose user id is the sender id is outgoing, any other incoming. The member
// names are the ones the app calls: g addToEnd, h clear, q isEmpty, A registerViewClickListener,
// C setLoadMoreListener, a/n the load-more listener.
package com.stfalcon.chatkit.messages;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Called when the list is scrolled to its oldest message. */
    public interface a {
        void n(int page, int totalItemsCount);
    }

    public interface OnMessageViewClickListener<MESSAGE> {
        void onMessageViewClick(View view, MESSAGE message);
    }

    public static class Wrapper<DATA> {
        public DATA item;
        public boolean isSelected;

        Wrapper(DATA item) {
            this.item = item;
        }
    }

    protected final List<Wrapper> items = new ArrayList<>();
    private final String senderId;
    private final MessageHolders holders;
    private a loadMoreListener;
    private final List<Integer> clickViewIds = new ArrayList<>();
    private final List<OnMessageViewClickListener<MESSAGE>> clickListeners = new ArrayList<>();

    public MessagesListAdapter(String senderId, MessageHolders holders, Object imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
    }

    /** Adds older messages at the end; reverse adds them newest first. */
    public void g(List<MESSAGE> messages, boolean reverse) {
        if (messages.isEmpty()) return;
        List<MESSAGE> ordered = new ArrayList<>(messages);
        if (reverse) java.util.Collections.reverse(ordered);
        int start = items.size();
        for (MESSAGE message : ordered) items.add(new Wrapper<>(message));
        notifyItemRangeInserted(start, ordered.size());
    }

    /** Removes every message. */
    public void h() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean q() {
        return items.isEmpty();
    }

    public void A(int viewId, OnMessageViewClickListener<MESSAGE> listener) {
        clickViewIds.add(viewId);
        clickListeners.add(listener);
    }

    public void C(a listener) {
        loadMoreListener = listener;
    }

    @SuppressWarnings("unchecked")
    private MESSAGE messageAt(int position) {
        return (MESSAGE) items.get(position).item;
    }

    @Override
    public int getItemViewType(int position) {
        MESSAGE message = messageAt(position);
        boolean outgoing = message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId());
        return outgoing ? MessageHolders.VIEW_TYPE_OUTCOMING : MessageHolders.VIEW_TYPE_INCOMING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.create(parent, viewType, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MESSAGE message = messageAt(position);
        ((MessageHolders.BaseMessageViewHolder<MESSAGE>) holder).onBind(message);
        for (int i = 0; i < clickViewIds.size(); i++) {
            View view = holder.itemView.findViewById(clickViewIds.get(i));
            OnMessageViewClickListener<MESSAGE> listener = clickListeners.get(i);
            if (view != null) view.setOnClickListener(v -> listener.onMessageViewClick(v, message));
        }
        if (position == items.size() - 1 && loadMoreListener != null) {
            loadMoreListener.n(items.size() / 20, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
