/*
 * Shows a bottom sheet of actions for a single history order and reports the chosen action to
 * whoever opened it. getInstance packs a DialogHistoryOrder snapshot into the dialog arguments.
 * fillViews reads it back, fills the header and hides rows the order does not allow. Each click
 * handler sends a Pair of an ActionID and the order's list position through onDialogResult, tagged
 * with the inherited dialogId.
 */
package ua.com.renritra.lib.features.order_history;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.notifications.AbstractModalBottomSheetDialog;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.network.model_json.Order;

public class HistoryActionsBottomSheet extends AbstractModalBottomSheetDialog {

    public static final String DIALOG_HISTORY_KEY = "DIALOG_HISTORY_KEY";
    /**
     * Assigned by the matching view binding class; they are null before binding runs and again
     * after it is cleared.
     */
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_route) TextView tvRoute;
    @BindView(R.id.tv_rate) TextView tvRate;
    @BindView(R.id.divider_rate) View dividerRate;
    @BindView(R.id.rb) RatingBar ratingBar;
    @BindView(R.id.tv_cheque) TextView tvCheque;
    @BindView(R.id.divider_cheque) View dividerCheque;
    @BindView(R.id.tv_black_list) TextView tvBlackList;
    @BindView(R.id.divider_blacklist) View dividerBlacklist;

    @BindColor(R.color.blue_all) int color;

    private DialogHistoryOrder historyOrder;

    /**
     * Builds the argument bundle around the client id, then adds the order snapshot; the dialog
     * has to be created this way for fillViews to find DIALOG_HISTORY_KEY.
     */
    public static HistoryActionsBottomSheet getInstance(Serializable clientId, DialogHistoryOrder historyOrder) {
        final Bundle bundle = AbstractModalBottomSheetDialog.getBundleWithId(clientId);
        bundle.putSerializable(DIALOG_HISTORY_KEY, historyOrder);
        final HistoryActionsBottomSheet dialog = new HistoryActionsBottomSheet();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_shit_history;
    }

    @Override
    protected void fillViews(Bundle arguments) {
        super.fillViews(arguments);

        // A missing key leaves historyOrder null and the views at their layout defaults.
        historyOrder = (DialogHistoryOrder) arguments.getSerializable(DIALOG_HISTORY_KEY);
        if (historyOrder != null) {
            tvTime.setText(historyOrder.time);

            tvRoute.setText(historyOrder.route);
            ivIcon.setImageResource(historyOrder.iconId);
            // SRC_ATOP tints the icon's opaque pixels with the bound color while keeping its
            // shape.
            ivIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ratingBar.setRating(historyOrder.rating);
            // possibleToRate switches the rate and black-list rows with their dividers, and
            // completed switches the cheque row; for example, false and true hide rate and black
            // list but show the cheque.
            int vis = historyOrder.possibleToRate ? View.VISIBLE : View.GONE;
            tvRate.setVisibility(vis);
            dividerRate.setVisibility(vis);
            tvBlackList.setVisibility(vis);
            dividerBlacklist.setVisibility(vis);
            vis = historyOrder.completed ? View.VISIBLE : View.GONE;
            tvCheque.setVisibility(vis);
            dividerCheque.setVisibility(vis);
        }
    }

    @OnClick(R.id.tv_repeat)
    void repeat() {
        // The position is passed back unchanged so the receiver can find which history entry the
        // action applies to.
        onDialogResult(dialogId, Pair.create(ActionID.Repeat, historyOrder.position));
    }

    @OnClick(R.id.tv_return)
    void returnOrder() {
        onDialogResult(dialogId, Pair.create(ActionID.Return, historyOrder.position));
    }

    @OnClick(R.id.tv_rate)
    void rate() {
        onDialogResult(dialogId, Pair.create(ActionID.Rate, historyOrder.position));
    }

    @OnClick(R.id.tv_del)
    void delete() {
        onDialogResult(dialogId, Pair.create(ActionID.Delete, historyOrder.position));
    }

    @OnClick(R.id.tv_share)
    void share() {
        onDialogResult(dialogId, Pair.create(ActionID.Share, historyOrder.position));
    }

    @OnClick(R.id.iv_info)
    void info() {
        onDialogResult(dialogId, Pair.create(ActionID.Info, historyOrder.position));
    }

    @OnClick(R.id.tv_cheque)
    void cheque() {
        onDialogResult(dialogId, Pair.create(ActionID.Cheque, historyOrder.position));
    }

    @OnClick(R.id.tv_black_list)
    void blackList() {
        onDialogResult(dialogId, Pair.create(ActionID.BlackList, historyOrder.position));
    }

    /**
     * Serializable snapshot of the fields the sheet shows, computed from an Order up front so the
     * bundle carries only strings and primitives.
     */
    public static class DialogHistoryOrder implements Serializable {
        final String time;
        final String route;
        final int iconId;
        final int position;
        final float rating;
        final boolean possibleToRate;
        final boolean completed;

        public DialogHistoryOrder(Order order, int position, Context context,
                                  boolean possibleToRate, boolean completed) {
            this.route = order.getFormattedRoute();
            this.possibleToRate = possibleToRate;
            this.completed = completed;
            this.time = order.getFormattedFeedTime(context);
            // The second element of the status pair is unboxed as an Integer resource id; any
            // other type there throws ClassCastException.
            this.iconId = (Integer) order.parseStatus().retrieveTitleAndIcon().second;
            this.position = position;
            this.rating = order.getRating();
        }
    }

    /**
     * One value per click handler above, telling the receiver of onDialogResult which action was
     * chosen.
     */
    enum ActionID {
        Repeat, Return, Rate, Delete, Info, Share, Cheque, BlackList
    }

}
