/*
 * Dialog for choosing an extra amount added to an order's cost, through a text field and plus and
 * minus buttons whose limits come from ExtraCostHelper. The arguments hold the full cost including
 * the current extra, so fillViews splits off the base cost and the title shows base plus extra.
 * Typing, plus and minus all first reparse the field into extraCost, then refresh the title and
 * button states. Accept returns the current extraCost through onDialogResult. A recommended-price
 * row appears only when a recommended low cost exceeds the full cost.
 */
package ua.com.renritra.lib.features.order.extra;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import javax.inject.Inject;

import ua.com.evrivel.internal.vu;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.RecommendedCost;

public class ExtraCostDialog extends BaseDialogFragment {

    /**
     * Argument keys written by getInstance and read back in fillViews.
     */
    public static final String COST = "COST";
    public static final String EXTRA_COST = "EXTRA_COST";
    public static final String EXTRA_REC_PRICE = "EXTRA_REC_PRICE";

    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_cost) TextView tvCost;
    @BindView(R.id.et_extra_cost) EditText etExtraCost;
    @BindView(R.id.btn_minus) Button btnMinus;
    @BindView(R.id.btn_plus) Button btnPlus;
    @BindView(R.id.rl_rec_price_container) RelativeLayout rlRecPriceContainer;
    @BindView(R.id.v_rec_price_divider) View vRecPriceDivider;
    @BindView(R.id.tv_rec_price) TextView tvRecPrice;

    @Inject CredentialsStorage credentialsStorage;
    @Inject CostFormatter costFormatter;

    /**
     * Extra amount in whole units; whenever the field text parses, it replaces this value.
     */
    private int extraCost;
    /**
     * Base cost without the extra, set once in fillViews.
     */
    private double cost;
    private ExtraCostHelper extraCostHelper;

    public static ExtraCostDialog getInstance(Serializable dialogId, double cost, int extraCost, RecommendedCost recommendedCost) {
        Bundle bundle = getBundleWithId(dialogId);
        bundle.putDouble(COST, cost);
        bundle.putInt(EXTRA_COST, extraCost);
        bundle.putSerializable(EXTRA_REC_PRICE, recommendedCost);

        ExtraCostDialog dialog = new ExtraCostDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initializeInjector() {
        ((App) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_extra_cost;
    }

    @Override
    protected void fillViews(Bundle arguments) {
        extraCost = arguments.getInt(EXTRA_COST);
        double fullCost = arguments.getDouble(COST);
        // For example, a full cost of 150 with an extra of 20 gives a base of 130, and the title
        // then shows 130 + 20 = 150 again.
        cost = fullCost - extraCost;
        RecommendedCost recPrice = (RecommendedCost) arguments.getSerializable(EXTRA_REC_PRICE);
        // For example, a recommended low of 160 against a full cost of 150 shows the row, while a
        // low of 150 does not.
        if(RxPretty.notNull(recPrice) && recPrice.getCostLow() > fullCost) {
            rlRecPriceContainer.setVisibility(View.VISIBLE);
            vRecPriceDivider.setVisibility(View.VISIBLE);
            tvRecPrice.setText(CostFormatter.formatRecommendedCost(recPrice));
        }

        ivIcon.setImageResource(R.drawable.ic_add_toolbar_blue_24dp);
        // The lower bound is the country's minimum extra cost and the upper is 200; the same
        // bounds feed both the input filter and the button checks.
        extraCostHelper = new ExtraCostHelper(credentialsStorage.getCountrySettings().getMinExtraCost(),
            ExtraCostHelper.DEFAULT_HIGHEST_BOUND);
        etExtraCost.setFilters(extraCostHelper.getExtraCostInputFilters());
        tvCost.setText(costFormatter.format(cost));
        etExtraCost.setText(String.valueOf(extraCost));
        etExtraCost.setSelectAllOnFocus(true);
        // On each text change, a parseable value replaces extraCost and the title and buttons are
        // refreshed.
        addToSubscriptions(vu.b(etExtraCost).c(charSequence -> {
            updateExtraCostIfPossible();
            updateTitleAndButtons();
        }));
        updateExtraCost();
    }

    private void updateExtraCost() {
        etExtraCost.setText(String.valueOf(extraCost));
        updateTitleAndButtons();
    }

    private void updateTitleAndButtons() {
        tvTitle.setText(TextUtils.format("%s %s",
            getContext().getString(R.string.order_extra_cost_cost),
            costFormatter.format(cost + extraCost)));
        // Both buttons are re-enabled first and then disabled by the strict bound checks; for
        // example, an extra of 200 disables plus, and an extra equal to the lower bound disables
        // minus.
        if (!btnMinus.isEnabled()) {
            btnMinus.setEnabled(true);
        }
        if (!btnPlus.isEnabled()) {
            btnPlus.setEnabled(true);
        }
        if (!extraCostHelper.insideHighestBound(extraCost)) {
            btnPlus.setEnabled(false);
        }
        if (!extraCostHelper.insideLowestBound(extraCost)) {
            btnMinus.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_plus) void clickPlus() {
        // Reparsing first makes plus start from the typed value; for example, typing 35 and
        // pressing plus gives 36.
        updateExtraCostIfPossible();
        extraCost++;
        updateExtraCost();
    }

    @OnClick(R.id.btn_minus) void clickMinus() {
        updateExtraCostIfPossible();
        extraCost--;
        updateExtraCost();
    }

    private void updateExtraCostIfPossible() {
        String extraCostString = etExtraCost.getText().toString();
        // Empty text or a lone minus sign leaves extraCost unchanged, and any other text goes to
        // Integer.parseInt.
        if (!TextUtils.isEmpty(extraCostString) && !extraCostString.equals("-")) {
            extraCost = Integer.parseInt(extraCostString);
        }
    }

    @OnClick(R.id.iv_accept) void accept() {
        // The result carries only the extra amount, not the total cost.
        onDialogResult(dialogId, new DialogAction(extraCost));
    }
}
