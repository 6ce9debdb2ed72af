/*
 * Shows the tariff of the car type picked in a tab bar, and swaps its five values with a staggered
 * slide-and-fade animation. onStart builds the two animator sets. It then subscribes to the
 * product list, and to the car types that fill the tabs and send each tab selection into
 * selectAnotherCarType. Products and selections arrive on separate subscriptions, so a selection
 * that comes before its product is kept in bufferedCarType and replayed by setProducts. A switch
 * disables the tabs, fades the old values out, writes the new tariff and fades it back in. Only
 * the appear set's end enables the tabs again.
 */
package ua.com.renritra.lib.features.tariffs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ua.com.evrivel.internal.vk;
import ua.com.evrivel.internal.vl;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.misc.ToolbarHelper;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.CbTabLayout;
import ua.com.renritra.lib.network.model_json.CarType;
import ua.com.renritra.lib.network.model_json.Product;
import ua.com.renritra.lib.network.model_json.Tariff;

public class TariffsFragment extends BaseFragment {

  @BindView(R.id.tv_tariff_content_pickup_value) TextView tvPickupValue;
  @BindView(R.id.tv_tariff_content_1_km_value) TextView tv1kmValue;
  @BindView(R.id.tv_tariff_content_1_km_out_city_value) TextView tv1kmOutCityValue;
  @BindView(R.id.tv_tariff_content_1_min_value) TextView tv1mimValue;
  @BindView(R.id.tv_tariff_content_free_wait_value) TextView tvFreeWaitValue;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tab_layout) CbTabLayout tabLayout;

  @BindColor(R.color.gray_text) public int clrGrayText;

  ProductCase productCase;

  SpecialEventsCase specialEventsCase;
  CostFormatter costFormatter;

  /**
   * Replaced as a whole by setProducts. It is empty until the first list arrives, so every lookup
   * before then returns null and the selection is buffered.
   */
  private ArrayList<Product> products = new ArrayList<>();
  /**
   * Both sets are filled by generateAnimations and reused on every switch; only their listeners
   * change from one switch to the next.
   */
  private AnimatorSet disappearAnimatorSet = new AnimatorSet();
  private AnimatorSet appearAnimatorSet = new AnimatorSet();

  /**
   * Car type selected while no loaded product matched it. It is non-null only while such a
   * selection waits for setProducts.
   */
  private CarType bufferedCarType;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ToolbarHelper.initToolbarWithFinishNavigation(getActivity(), toolbar, R.string.tariffs_settings_tariff);
  }

  @Override public void onStart() {
    super.onStart();
    // The sets are filled first, so any selection delivered by the subscriptions below already
    // finds animations to start.
    generateAnimations();
    preLoadData();
    bindModelToUi();
  }

  @Override public void onStop() {
    super.onStop();
    // On a running set, cancel() still reports onAnimationEnd to its listeners. Cancelling before
    // removing them lets a pending switch write its tariff and start the appear set, which the
    // next block cancels, so the tabs are enabled again.
    if (disappearAnimatorSet != null) {
      disappearAnimatorSet.cancel();
      disappearAnimatorSet.removeAllListeners();
    }

    if (appearAnimatorSet != null) {
      appearAnimatorSet.cancel();
      appearAnimatorSet.removeAllListeners();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_tariffs;
  }

  @Override protected int getScreenName() {
    return R.string.tariffs_fragment;
  }

  @Override protected void initializeInjector(Context context) {
    getComponent(TariffsComponent.class, context).inject(this);
  }

  private void preLoadData() {
    addScreenAliveSubscription(productCase.getProductsWithTariff().c(this::setProducts));
  }

  private void bindModelToUi() {
    // The selection subscription is created only inside the car-type callback, after fillCarTypes
    // has built the tabs. Errors from either stream go to handleWithToast.
    addScreenAliveSubscription(productCase.getCarTypes()
        .a(list -> {
          tabLayout.fillCarTypes(list, getActivity(), specialEventsCase.showSpecialEvent());

          addScreenAliveSubscription(
              vk.a(tabLayout).c(event -> event.a() != vl.a.RESELECTED)
                  .f(tabLayout::handleSelection)
                  .c(RxPretty::notNull)
                  .a(this::selectAnotherCarType, e -> handleWithToast().call(e)));
        }, e -> handleWithToast().call(e)));
  }

  /**
   * A found product clears the buffer, so a later product list does not replay an old selection. A
   * missing one overwrites the buffer, so only the newest selection waits.
   */
  final void selectAnotherCarType(CarType carType) {
    Product product = getProduct(carType);
    if (product == null) {
      bufferedCarType = carType;
    } else {
      bufferedCarType = null;
      setTariffWithAnimation(product.getTariff());
    }
  }

  final void setProducts(List<Product> products) {
    // The incoming list is copied, so later changes to the caller's list do not affect lookups
    // here.
    this.products = new ArrayList<>(products);
    if (bufferedCarType != null) {
      selectAnotherCarType(bufferedCarType);
    }
  }

  /**
   * Returns the first product whose car type is the same reference (==), not an equals() match. It
   * returns null for an empty list or when nothing matches.
   */
  private Product getProduct(CarType carType) {
    for (Product product : products) {
      if (carType == product.getCarType()) {
        return product;
      }
    }

    return null;
  }

  private void setTariffWithAnimation(Tariff tariff) {
    // Tabs stay disabled from here until the appear set ends, so a second switch cannot start
    // while values are moving.
    tabLayout.setInactive(true);

    // Starting before the listeners are attached still works, because the set's end is reported on
    // a later frame, after the 600 ms run.
    disappearAnimatorSet.start();

    // Listeners from the previous switch are removed, so each end fires once, for this tariff only.
    disappearAnimatorSet.removeAllListeners();
    appearAnimatorSet.removeAllListeners();
    disappearAnimatorSet.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The tariff comes from this call's closure, so the values written are those of the switch
        // that attached this listener.
        setTariff(tariff);
        appearAnimatorSet.start();
      }
    });

    appearAnimatorSet.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        tabLayout.setInactive(false);
      }
    });
  }

  /**
   * All money values use the tariff's own currency. The pickup line joins the minimum cost with
   * the minimum distance, and greys out the distance part.
   */
  private void setTariff(Tariff tariff) {
    String cur = tariff.getCurrency();

    SpannableStringBuilder spanBaseFare = getBaseFareTariff(costFormatter.format(cur, tariff.getCostMin()),
        " / " + costFormatter.formatDistance(tariff.getDistanceMin(), getContext()));
    tvPickupValue.setText(spanBaseFare);

    tv1kmValue.setText(costFormatter.format(cur, tariff.getCostPerDistance()));
    tv1kmOutCityValue.setText(costFormatter.format(cur, tariff.getSuburbanCostPerDistance()));

    tv1mimValue.setText(costFormatter.format(cur, tariff.getCostPerMinute()));
    tvFreeWaitValue.setText(
        TextUtils.format("%d %s", FREE_ROAD_TRAFFIC_MIN, getString(R.string.order_road_traffic_min)));
  }

  /**
   * The unit is found with indexOf, so the grey span covers its first occurrence. With a
   * 2-character cost and unit " / 2 km", the text has 9 characters and the span runs from 2 to 9.
   */
  private SpannableStringBuilder getBaseFareTariff(String cost, String unit) {
    String baseFareTariff = cost + unit;
    SpannableStringBuilder str = new SpannableStringBuilder(baseFareTariff);
    str.setSpan(
        new ForegroundColorSpan(clrGrayText),
        baseFareTariff.indexOf(unit),
        baseFareTariff.indexOf(unit) + unit.length(),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    );
    return str;
  }

  /**
   * Each view adds 20 ms before its move-out and 20 ms before its fade. Pickup gets 20/40 ms and
   * free wait gets 180/200 ms, so with 400 ms animators the disappear set ends at 600 ms. The
   * appear steps are 10 ms, giving 10/20 through 90/100 ms, so with 200 ms animators it ends at
   * 300 ms.
   */
  private void generateAnimations() {
    int appearStartDelay = 0;
    int disappearStartDelay = 0;
    ArrayList<View> tvList = new ArrayList<>();
    tvList.add(tvPickupValue);
    tvList.add(tv1kmValue);
    tvList.add(tv1kmOutCityValue);
    tvList.add(tv1mimValue);
    tvList.add(tvFreeWaitValue);

    List<Animator> disappearAnimatorArray = new ArrayList<>();
    for (View v : tvList) {
      disappearStartDelay += 20;
      disappearAnimatorArray.add(getMoveOutAnimator(v, disappearStartDelay));
      disappearStartDelay += 20;
      disappearAnimatorArray.add(getDisappearAnimator(v, disappearStartDelay));
    }

    disappearAnimatorSet.playTogether(disappearAnimatorArray);

    List<Animator> appearAnimatorArray = new ArrayList<>();
    for (View v : tvList) {
      appearStartDelay += 10;
      appearAnimatorArray.add(getMoveInAnimator(v, appearStartDelay));
      appearStartDelay += 10;
      appearAnimatorArray.add(getAppearAnimator(v, appearStartDelay));
    }

    appearAnimatorSet.playTogether(appearAnimatorArray);
  }

  private Animator getDisappearAnimator(View view, int delay) {
    PropertyValuesHolder alphaProperty = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
    ObjectAnimator disappearAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alphaProperty);
    disappearAnimator.setInterpolator(new AccelerateInterpolator());
    disappearAnimator.setDuration(400);
    disappearAnimator.setStartDelay(delay);
    return disappearAnimator;
  }

  /**
   * Slides the view 250 px to the left while it fades; getMoveInAnimator later brings it in from
   * 100 px to the right.
   */
  private Animator getMoveOutAnimator(View view, int delay) {
    PropertyValuesHolder translationX =
        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, -250);
    ObjectAnimator disappearTranslationAnimator =
        ObjectAnimator.ofPropertyValuesHolder(view, translationX);
    disappearTranslationAnimator.setInterpolator(new AccelerateInterpolator());
    disappearTranslationAnimator.setDuration(400);
    disappearTranslationAnimator.setStartDelay(delay);
    return disappearTranslationAnimator;
  }

  private ObjectAnimator getAppearAnimator(View view, int delay) {
    PropertyValuesHolder appearAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1);
    ObjectAnimator appearAnimator = ObjectAnimator.ofPropertyValuesHolder(view, appearAlpha);
    appearAnimator.setInterpolator(new DecelerateInterpolator());
    appearAnimator.setDuration(200);
    appearAnimator.setStartDelay(delay);
    return appearAnimator;
  }

  private Animator getMoveInAnimator(View view, int delay) {
    PropertyValuesHolder appearTranslationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 100, 0);
    ObjectAnimator appearTranslationAnimator =
        ObjectAnimator.ofPropertyValuesHolder(view, appearTranslationX);
    appearTranslationAnimator.setInterpolator(new DecelerateInterpolator());
    appearTranslationAnimator.setDuration(200);
    appearTranslationAnimator.setStartDelay(delay);
    return appearTranslationAnimator;
  }

  private static final int APPEAR_ANIMATION = 200;
  private static final int DISAPPEAR_ANIMATION = 400;
  // Free waiting time shown for every tariff, in minutes
  private static final int FREE_ROAD_TRAFFIC_MIN = 5;
}
