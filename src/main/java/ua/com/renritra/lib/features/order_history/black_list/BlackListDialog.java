/*
 * Shows a dialog for one order, with its time, route and status icon taken from a DialogRateOrder,
 * plus a comment field. It reports the order's position and the typed comment back through
 * onDialogResult under the dialog id. getInstance packs the dialog id and the order into the
 * arguments Bundle. fillViews reads the order from the Bundle it is given and caches it in
 * dialogRateOrder, which accept later reads. The "not that bad" button only dismisses the dialog
 * and sends no result.
 */
package ua.com.renritra.lib.features.order_history.black_list;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.rate_order.DialogRateOrder;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.misc.Pair;

public class BlackListDialog extends BaseDialogFragment {

    /**
     * Bundle key under which getInstance stores the order and fillViews reads it back.
     */
    public static final String ORDER = "ORDER";
    /**
     * Assigned only in fillViews, and only when the Bundle held an order; accept reads its
     * position.
     */
    private DialogRateOrder dialogRateOrder;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_from)
    TextView tvFrom;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static BlackListDialog getInstance(Serializable dialogId, DialogRateOrder data) {
        BlackListDialog bonusDialog = new BlackListDialog();
        Bundle bundle = getBundleWithId(dialogId);
        bundle.putSerializable(ORDER, data);
        bonusDialog.setArguments(bundle);
        return bonusDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_black_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the dialog opens, even though the dialog contains an
        // EditText. The mode is set before super.onViewCreated is called.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        App.get(getContext()).getAppComponent().inject(this);
    }

    @OnClick(R.id.btn_not_that_bad)
    void btnNotThatBad() {
        // The state-loss-tolerant dismiss still closes the dialog if the host has already saved
        // its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.iv_accept)
    void accept() {
        // The result is a Pair of the order's position and the comment text. The text is an empty
        // string if nothing was typed.
        onDialogResult(dialogId, Pair.create(dialogRateOrder.getPosition(), etComment.getText().toString()));
    }

    @Override
    protected void fillViews(Bundle data) {
        DialogRateOrder order = (DialogRateOrder) data.getSerializable(ORDER);
        // With no order, the date, route and status views keep their layout defaults. The
        // blacklist icon and title below are still set.
        if (order != null) {
            dialogRateOrder = order;
            tvDate.setText(order.getTime());
            tvFrom.setText(order.getRoute());
            ivOrderStatus.setImageResource(order.getIconId());
        }
        ivIcon.setImageResource(R.drawable.ic_blacklist_blue);
        tvTitle.setText(R.string.black_list);
    }
}
