/*
 * Butter Knife binding for RateOrderDialog: the constructor looks up each annotated view by id in
 * source, stores it in the dialog's field, and attaches debouncing click listeners to the three
 * face icons and the send button, which call rateTerrible, rateFine, ratePerfect and send. unbind
 * reverses this by nulling every field, removing the four listeners and clearing target.
 */
package ua.com.renritra.lib.features.rate_order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class RateOrderDialog_ViewBinding<T extends RateOrderDialog> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View rateTerribleView;

  private View rateFineView;

  private View ratePerfectView;

  private View sendView;

  /**
   * Each lookup fails with an exception naming the field when the layout lacks the id or the view
   * has a different type.
   */
  public RateOrderDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.cbCarQuality = Utils.findRequiredViewAsType(source, R.id.cb_car_quality, "field 'cbCarQuality'", CheckBox.class);
    target.cbService = Utils.findRequiredViewAsType(source, R.id.cb_service, "field 'cbService'", CheckBox.class);
    target.cbDrivingStyle = Utils.findRequiredViewAsType(source, R.id.cb_driving_style, "field 'cbDrivingStyle'", CheckBox.class);
    target.cbRecommend = Utils.findRequiredViewAsType(source, R.id.cb_recommend, "field 'cbRecommend'", CheckBox.class);
    target.perfectOptionsContainer = Utils.findRequiredViewAsType(source, R.id.perfect_options_container, "field 'perfectOptionsContainer'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.ratingBarOrder = Utils.findRequiredViewAsType(source, R.id.rb, "field 'ratingBarOrder'", RatingBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", FrameLayout.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both so an
    // error shows which one needed the view.
    view = Utils.findRequiredView(source, R.id.iv_rate_terrible, "field 'ivEvil' and method 'rateTerrible'");
    target.ivEvil = Utils.castView(view, R.id.iv_rate_terrible, "field 'ivEvil'", ImageView.class);
    rateTerribleView = view;
    // A debouncing listener drops a click that arrives right after another one, so a fast double
    // tap runs rateTerrible once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateTerrible();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rate_fine, "field 'ivOk' and method 'rateFine'");
    target.ivOk = Utils.castView(view, R.id.iv_rate_fine, "field 'ivOk'", ImageView.class);
    rateFineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateFine();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rate_perfect, "field 'ivNice' and method 'ratePerfect'");
    target.ivNice = Utils.castView(view, R.id.iv_rate_perfect, "field 'ivNice'", ImageView.class);
    ratePerfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ratePerfect();
      }
    });
    target.terribleOptionsContainer = Utils.findRequiredViewAsType(source, R.id.terrible_options_container, "field 'terribleOptionsContainer'", LinearLayout.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.cbCrazyDriver = Utils.findRequiredViewAsType(source, R.id.cb_crazy_driver, "field 'cbCrazyDriver'", CheckBox.class);
    target.cbDirtyCar = Utils.findRequiredViewAsType(source, R.id.cb_dirty_car, "field 'cbDirtyCar'", CheckBox.class);
    target.cbBrokenCar = Utils.findRequiredViewAsType(source, R.id.cb_broken_car, "field 'cbBrokenCar'", CheckBox.class);
    target.cbNoChange = Utils.findRequiredViewAsType(source, R.id.cb_no_change, "field 'cbNoChange'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'send'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = view;
    // Tapping Send reaches send, which only reports a result when the bar's rating is above 0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbCarQuality = null;
    target.cbService = null;
    target.cbDrivingStyle = null;
    target.cbRecommend = null;
    target.perfectOptionsContainer = null;
    target.etComment = null;
    target.ratingBarOrder = null;
    target.tvDate = null;
    target.tvFrom = null;
    target.triangle = null;
    target.ivEvil = null;
    target.ivOk = null;
    target.ivNice = null;
    target.terribleOptionsContainer = null;
    target.ivOrderStatus = null;
    target.cbCrazyDriver = null;
    target.cbDirtyCar = null;
    target.cbBrokenCar = null;
    target.cbNoChange = null;
    target.btnSend = null;

    // Listeners are removed as well as references dropped, so the views no longer hold listeners
    // that point back at the dialog.
    rateTerribleView.setOnClickListener(null);
    rateTerribleView = null;
    rateFineView.setOnClickListener(null);
    rateFineView = null;
    ratePerfectView.setOnClickListener(null);
    ratePerfectView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    // Clearing target marks this binding as used up for the check at the top of unbind.
    this.target = null;
  }
}
