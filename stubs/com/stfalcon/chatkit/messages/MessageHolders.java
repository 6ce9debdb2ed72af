// Stand-in for ChatKit (com.github.stfalcon:chatkit), which the registry does not serve. Holds the
// holder class and layout for incoming and outgoing text messages; the member names are the ones the
// app calls (i: incoming text config, j: outgoing text config).
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Builds message row holders by reflection: create picks the incoming or outgoing class and layout
 * set through i and j, inflates that layout and calls the holder's (View, Object) constructor.
 */
public class MessageHolders {
    static final int VIEW_TYPE_INCOMING = 1;
    static final int VIEW_TYPE_OUTCOMING = 2;

    private Class<? extends BaseMessageViewHolder> incomingHolder = IncomingTextMessageViewHolder.class;
    /**
     * Layouts default to 0 in this stub, unlike ChatKit, which supplies its own text layouts, so i
     * or j must set one before create inflates it.
     */
    private int incomingLayout;
    private Class<? extends BaseMessageViewHolder> outcomingHolder = OutcomingTextMessageViewHolder.class;
    private int outcomingLayout;

    /** Sets the holder class and layout of incoming text messages. */
    public MessageHolders i(Class<? extends BaseMessageViewHolder> holder, int layout) {
        incomingHolder = holder;
        incomingLayout = layout;
        return this;
    }

    /** Sets the holder class and layout of outgoing text messages. */
    public MessageHolders j(Class<? extends BaseMessageViewHolder> holder, int layout) {
        outcomingHolder = holder;
        outcomingLayout = layout;
        return this;
    }

    RecyclerView.ViewHolder create(ViewGroup parent, int viewType, Object payload) {
        boolean incoming = viewType == VIEW_TYPE_INCOMING;
        int layout = incoming ? incomingLayout : outcomingLayout;
        Class<? extends BaseMessageViewHolder> holder = incoming ? incomingHolder : outcomingHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            // Only the (View, Object) constructor is tried, unlike ChatKit, which falls back to a
            // (View) one.
            Constructor<? extends BaseMessageViewHolder> constructor = holder.getDeclaredConstructor(View.class, Object.class);
            constructor.setAccessible(true);
            return constructor.newInstance(view, payload);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holder.getName(), e);
        }
    }

    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected final Object payload;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);

        protected final <V extends View> V findByName(String name) {
            int id = itemView.getResources().getIdentifier(name, "id", itemView.getContext().getPackageName());
            return id == 0 ? null : itemView.findViewById(id);
        }
    }

    /** A text message: its bubble, text and time, looked up by the ids ChatKit's layouts use. */
    public static class BaseTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;
        protected TextView text;
        protected TextView time;

        public BaseTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = findByName("bubble");
            text = findByName("messageText");
            time = findByName("messageTime");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (text != null) text.setText(message.getText());
            if (time != null && message.getCreatedAt() != null) {
                time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.getCreatedAt()));
            }
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseTextMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }
}
