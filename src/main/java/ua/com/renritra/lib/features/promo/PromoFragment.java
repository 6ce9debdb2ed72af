/*
 * Shows the user's promo codes in a pull-to-refresh list, lets them enter and apply a new code,
 * and offers a block that opens PromoFriendActivity with their own code. onViewCreated builds the
 * adapter, starts the first load, wires the refresh gesture, colors part of the free-ride text and
 * shows or hides the friend block. Every load, whether initial, pulled or run after a code is
 * applied, reports to an adw from getPromoCodeSubscription, which shows or hides the title and
 * list. Requests are registered through addScreenAliveSubscription, and the views and strings are
 * filled by PromoFragment_ViewBinding.
 */
package ua.com.renritra.lib.features.promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ua.com.evrivel.internal.adw;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.MyPromoCode;
import ua.com.renritra.lib.network.model_json.PromoCode;

public class PromoFragment extends BaseFragment {

    /**
     * These three have no initializer and are package-visible so PromoFragment_MembersInjector can
     * assign them; onViewCreated reads promoCase and costFormatter, and showFriendPromoBlock reads
     * productCase.
     */
    PromoCase promoCase;
    CostFormatter costFormatter;
    ProductCase productCase;

    @BindView(R.id.tv_free_ride)
    public TextView tvFreeRide;
    @BindView(R.id.et_new_promocode)
    public EditText etNewPromocode;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.iv_accept)
    public ImageView ivAccept;
    @BindView(R.id.ll_pc_title)
    public LinearLayout llPcTitle;
    @BindView(R.id.rv_promocodes)
    public RecyclerView rvPromocodes;
    @BindView(R.id.ll_promo_friend)
    public LinearLayout llPromoFriend;
    @BindView(R.id.rl_promo_friend)
    public RelativeLayout rlPromoFriend;
    @BindString(R.string.promo_free_ride)
    String strFreeRide;
    @BindString(R.string.promo_free_ride_details)
    String strFreeRideDetails;
    @BindColor(R.color.blue_all)
    int clrBlueAll;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    private PromoCodesAdapter adapter;

    @Override
    protected int getScreenName() {
        return R.string.promocodes_fragment;
    }

    @Override
    protected void initializeInjector(Context context) {
        // Builds a new PromoComponent from the app component instead of taking one from the host
        // activity, as PromoFriendFragment does.
        DaggerPromoComponent.builder()
                .appComponent(App.getAppComponent(getContext()))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and is attached before the first request, because a non-empty
        // response goes to updatePromocodes, which writes into it.
        adapter = new PromoCodesAdapter(getActivity(), costFormatter, new ArrayList<>());
        rvPromocodes.setAdapter(adapter);
        rvPromocodes.setLayoutManager(new LinearLayoutManager(getActivity()));

        requestPromocodes();
        setRefreshContainer();
        loadFreeRideText();

        showFriendPromoBlock();
    }

    private void requestPromocodes() {
        addScreenAliveSubscription(promoCase.retrievePromocodes()
                .a(schedulersAndLoadingAndFragmentAlive())
                .b(getPromoCodeSubscription()));
    }

    private void setRefreshContainer() {
        swipeContainer.setColorSchemeResources(R.color.gray_dark_all);
        // A pull runs the same retrieval with the refresh variant bound to swipeContainer in place
        // of the loading variant. It reuses the same result handler, so a pull and the first load
        // update the screen the same way.
        swipeContainer.setOnRefreshListener(() ->
                addScreenAliveSubscription(promoCase.retrievePromocodes()
                        .a(schedulersAndFragmentAliveAndRefresh(swipeContainer))
                        .b(getPromoCodeSubscription())));
    }

    private adw<List<PromoCode>> getPromoCodeSubscription() {
        return new adw<List<PromoCode>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // After the toast, the title and list are hidden, so a list from an earlier load
                // does not stay on screen.
                handleWithToast().call(e);

                llPcTitle.setVisibility(View.GONE);
                rvPromocodes.setVisibility(View.GONE);
            }

            @Override
            public void onNext(List<PromoCode> promoCodes) {
                // An empty list hides the section and, unlike a non-empty one, keeps whatever the
                // user typed in the input.
                if (promoCodes.isEmpty()) {
                    llPcTitle.setVisibility(View.GONE);
                    rvPromocodes.setVisibility(View.GONE);
                } else {
                    // This is what empties the field after a code is applied, since newPromocode
                    // reloads through this handler on success.
                    etNewPromocode.setText("");
                    updatePromocodes(promoCodes);
                }
            }
        };
    }

    @OnClick(R.id.iv_clear)
    void clearPromocode() {
        etNewPromocode.setText("");
    }

    @OnClick(R.id.iv_accept)
    void newPromocode() {
        // Sends the field's raw text, with no trimming or empty check. On success it reloads the
        // list; on failure it shows a toast and leaves the field as typed.
        addScreenAliveSubscription(promoCase.applyPromocode(etNewPromocode.getText().toString())
                .a(schedulersAndLoadingAndFragmentAlive())
                .a(result -> requestPromocodes(), t -> handleWithToast().call(t)));
    }

    private void updatePromocodes(List<PromoCode> promoCodes) {
        llPcTitle.setVisibility(View.VISIBLE);
        rvPromocodes.setVisibility(View.VISIBLE);
        adapter.setData(promoCodes);
    }

    @OnClick(R.id.rl_promo_friend)
    void promoFriend() {
        // The result passes RxPretty::notNull before reaching runMyPromoCode, which opens the
        // friend screen.
        addScreenAliveSubscription(promoCase.myPromoCode()
                .a(schedulersAndLoadingAndFragmentAlive())
                .c(RxPretty::notNull)
                .a(this::runMyPromoCode, e -> handleWithToast().call(e)));
    }

    private void loadFreeRideText() {
        String textTemplate = "%s %s";
        String result = TextUtils.format(textTemplate, strFreeRide, strFreeRideDetails);
        SpannableStringBuilder ssb = new SpannableStringBuilder(result);

        // Finds the details part in the joined text so only it gets the color. For example, if
        // result is "Free ride Invite a friend", index is 10 and the span covers 10 to 25.
        int index = result.indexOf(strFreeRideDetails);
        ssb.setSpan(new ForegroundColorSpan(clrBlueAll),
                index, index + strFreeRideDetails.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvFreeRide.setText(ssb);
    }

    final void runMyPromoCode(MyPromoCode promoCode) {
        Intent intent = new Intent(getActivity(), PromoFriendActivity.class);
        // The key must match what PromoFriendActivity reads in onCreate, where the code is read
        // back with getSerializableExtra.
        intent.putExtra(PromoFriendActivity.EXTRA_MY_PROMO, promoCode);
        startActivity(intent);
    }

    /**
     * Shows the friend promo block only when the product enables it.
     */
    private void showFriendPromoBlock() {
        if (productCase.isPromoFriendEnabled()) {
            llPromoFriend.setVisibility(View.VISIBLE);
        } else {
            llPromoFriend.setVisibility(View.GONE);
        }
    }
}
