/*
 * Bottom sheet that shows one notification's time, title, message and tinted icon, with copy,
 * delete, call and call-dispatcher actions. getInstance packs a Serializable DialogNotification
 * snapshot into the arguments, and fillViews reads it back after view binding. Each click reports
 * a Pair of ActionID and the notification's list position through onDialogResult under the dialog
 * id. The call rows and their dividers are hidden when the snapshot says the matching phone is
 * absent.
 */
package ua.com.renritra.lib.features.notifications;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.network.model_json.Notification;

public class NotificationActionsBottomSheet extends AbstractModalBottomSheetDialog {

    public static final String DIALOG_NOTIFICATION_KEY = "dialog_notification";

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_call_dispatcher)
    TextView tvCallDispatcher;
    @BindView(R.id.divider_cal_dispatcher)
    View dividerCalDispatcher;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.divider_cal)
    View dividerCal;

    @BindColor(R.color.yellow_all)
    int yellow;

    private DialogNotification notification;

    /**
     * The id comes back unchanged with every result, so the receiver can tell which dialog
     * answered.
     */
    public static NotificationActionsBottomSheet getInstance(Serializable id, DialogNotification notification) {
        Bundle bundle = getBundleWithId(id);
        bundle.putSerializable(DIALOG_NOTIFICATION_KEY, notification);
        NotificationActionsBottomSheet f = new NotificationActionsBottomSheet();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_shit_notifications;
    }

    @Override
    public void fillViews(Bundle bundle) {
        super.fillViews(bundle);
        this.notification = (DialogNotification) bundle.getSerializable(DIALOG_NOTIFICATION_KEY);
        // With no snapshot in the arguments, the views keep their layout defaults.
        if (notification == null) return;

        tvTime.setText(notification.time);
        tvTitle.setText(notification.title);
        tvMsg.setText(notification.msg);
        ivIcon.setImageResource(notification.iconId);
        // SRC_ATOP tints only the icon's opaque pixels with the bound yellow, so the icon keeps
        // its shape.
        ivIcon.setColorFilter(yellow, PorterDuff.Mode.SRC_ATOP);
        // Each row is hidden together with its divider so that no stray divider line remains.
        if (!notification.hasDriverPhone) {
            tvCall.setVisibility(View.GONE);
            dividerCal.setVisibility(View.GONE);
        }
        if (!notification.hasDispatcherPhone) {
            tvCallDispatcher.setVisibility(View.GONE);
            dividerCalDispatcher.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_copy)
    void copy() {
        onDialogResult(dialogId, Pair.create(ActionID.Copy, notification.position));
    }

    @OnClick(R.id.tv_call_dispatcher)
    void callDispatcher() {
        onDialogResult(dialogId, Pair.create(ActionID.CallDispatcher, notification.position));
    }

    @OnClick(R.id.tv_call)
    void call() {
        onDialogResult(dialogId, Pair.create(ActionID.Call, notification.position));
    }

    @OnClick(R.id.tv_del)
    void delete() {
        onDialogResult(dialogId, Pair.create(ActionID.Delete, notification.position));
    }

    /**
     * This is the Pair's first value in each result; the second value is the notification's
     * position.
     */
    public enum ActionID {Copy, Delete, Call, CallDispatcher}

    /**
     * Serializable snapshot of the fields the sheet needs, built from a Notification in advance so
     * it can travel in the fragment's argument bundle.
     */
    public static class DialogNotification implements Serializable {

        final String msg;
        final String time;
        final @DrawableRes
        int iconId;
        final @StringRes
        int title;
        final int position;
        final boolean hasDriverPhone;
        final boolean hasDispatcherPhone;

        public DialogNotification(Notification notification, int position, Context context) {
            this.msg = notification.getMessage();
            this.time = notification.gerFormattedTime(context);
            // The Pair's first value holds the title string resource and its second the icon
            // drawable resource, matching the annotations on title and iconId.
            Pair<Integer, Integer> pair = notification.retrieveTitleIcon();
            this.iconId = pair.second;
            this.title = pair.first;
            this.position = position;
            this.hasDriverPhone = notification.containDriverPhone();
            this.hasDispatcherPhone = notification.containDispatchingPhone();
        }
    }
}
