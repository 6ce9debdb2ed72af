/*
 * Displays the user's own promo code and its formatted value, and lets the user copy the code to
 * the clipboard or share a text built from it. newInstance stores the MyPromoCode in the
 * arguments, onViewCreated reads it back into myPromoCode and fills the two text views, and the
 * click handlers use those values. Dependencies come from the host activity's PromoComponent.
 */
package ua.com.renritra.lib.features.promo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import ua.com.evrivel.internal.cu;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.MyPromoCode;

public class PromoFriendFragment extends BaseFragment {

    /**
     * Package-visible so PromoFriendFragment_MembersInjector can assign them.
     */
    PromoCase promoCase;
    CostFormatter costFormatter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_promo_code)
    TextView tvPromoCode;
    @BindView(R.id.tv_promo_cost_details)
    TextView tvPromoCostDetails;
    @BindView(R.id.tv_copy_promo)
    TextView tvCopyPromo;
    @BindView(R.id.iv_share_promo)
    ImageView ivSharePromo;
    @BindString(R.string.promo_free_ride_details_with_cost)
    String strPromoCost;
    @BindString(R.string.promo_free_ride_title)
    String strFreeRideTitle;
    @BindString(R.string.promo_free_ride_copied)
    String strCopiedCode;
    @BindString(R.string.promo_free_ride_share_pattern)
    String strSharePattern;
    @BindString(R.string.promo_free_ride_share_title)
    String strShareTitle;

    private MyPromoCode myPromoCode;

    /**
     * Putting the code in the arguments bundle, not a constructor parameter, lets Android restore
     * it when it recreates the fragment.
     */
    public static PromoFriendFragment newInstance(MyPromoCode myPromoCode) {
        Bundle argument = new Bundle();
        argument.putSerializable(PromoFriendActivity.EXTRA_MY_PROMO, myPromoCode);

        PromoFriendFragment fragment = new PromoFriendFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected int getScreenName() {
        return R.string.promocodes_friend_fragment;
    }

    @Override
    protected void initializeInjector(Context context) {
        // The host activity must expose a PromoComponent, as PromoFriendActivity does through
        // getComponent.
        getComponent(PromoComponent.class, context).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promo_friend;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolbarHelper.initToolbarWithFinishNavigation(getActivity(), toolbar, strFreeRideTitle);

        // If the argument is missing, both text views keep their layout defaults and myPromoCode
        // stays null.
        myPromoCode = (MyPromoCode) getArguments().getSerializable(PromoFriendActivity.EXTRA_MY_PROMO);
        if (myPromoCode != null) {
            // strPromoCost is the template, filled with the amount formatted for the code's
            // currency.
            tvPromoCostDetails.setText(TextUtils.format(strPromoCost,
                    costFormatter.format(myPromoCode.getCurrencyCode(), myPromoCode.getAmount())));
            tvPromoCode.setText(myPromoCode.getCode());
        }
    }


    @OnClick(R.id.tv_copy_promo)
    void copyPromoCode() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text shown on screen, not myPromoCode, with an empty clip label.
        ClipData clip = ClipData.newPlainText("", tvPromoCode.getText());
        clipboard.setPrimaryClip(clip);
        showToast(strCopiedCode);
    }

    @OnClick(R.id.iv_share_promo)
    void sharePromoCode() {
        // The share text fills strSharePattern with the formatted amount first and the code
        // second, so the pattern's placeholders must follow that order. It is passed with the
        // "text/plain" type and strShareTitle.
        cu.a.a(getActivity())
                .b(TextUtils.format(strSharePattern,
                        costFormatter.format(myPromoCode.getCurrencyCode(), myPromoCode.getAmount()),
                        myPromoCode.getCode()))
                .a("text/plain")
                .a((CharSequence) strShareTitle)
                .c();
    }
}
