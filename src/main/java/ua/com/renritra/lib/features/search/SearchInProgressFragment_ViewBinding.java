/*
 * Binds the views of a search-in-progress fragment layout to the fragment's fields and wires three
 * click handlers, using ButterKnife. The constructor finds each view in the given root by id and
 * casts it to the field's type. It keeps the three clickable views so their listeners can be
 * removed later, and resolves two colors against the context's theme. unbind() reverses this: it
 * nulls each view field on the target, detaches the three listeners and drops the target, so a
 * second unbind fails.
 */
package ua.com.renritra.lib.features.search;

import android.content.Context;
import android.content.res.Resources;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.anim.SnowBall;
import ua.com.renritra.lib.features.shared.views.ArcProgress;
import ua.com.renritra.lib.features.shared.views.ConditionsView;
import ua.com.renritra.lib.features.shared.views.RoadTrafficView;

public class SearchInProgressFragment_ViewBinding<T extends SearchInProgressFragment> implements Unbinder {
	/**
	 * Set by the constructor and nulled at the end of unbind(); a null value marks the binding as
	 * already released.
	 */
	protected T target;

	/**
	 * Kept only so unbind() can detach its listener; the anonymous listeners capture the target,
	 * so a view still holding one keeps the fragment reachable.
	 */
	private View extraCostClickView;
	private View cancelClickView;
	private View trafficClickView;

	public SearchInProgressFragment_ViewBinding(final T target, View source) {
		this.target = target;

		// Each required lookup throws if the id is missing from the layout, and the quoted text
		// names the field in the message, so a layout without any of these views fails at bind
		// time rather than with a later null.
		target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgress.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.conditionsView = Utils.findRequiredViewAsType(source, R.id.conditions_view, "field 'conditionsView'", ConditionsView.class);
		target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
		target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_and_cost, "field 'tvPaymentType'",
		                            TextView.class);
		target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
		// Views that are both fields and click targets are looked up once as a plain View, cast
		// for the field and then given a listener; the same local is reused for the next such
		// view.
		View view = Utils.findRequiredView(source, R.id.btn_extra_cost, "field 'btnExtraCost' and method 'clickExtraCost'");
		target.btnExtraCost = Utils.castView(view, R.id.btn_extra_cost, "field 'btnExtraCost'", ImageButton.class);
		extraCostClickView = view;
		// The debouncing listener suppresses rapid repeated taps, so taps in quick succession call
		// the handler only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.clickExtraCost();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancelOrder'");
		target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
		cancelClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.cancelOrder();
			}
		});
		target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
		target.ivCarFoundBkg = Utils.findRequiredViewAsType(source, R.id.iv_car_found_bkg, "field 'ivCarFoundBkg'", ImageView.class);
		target.snowBall = Utils.findRequiredViewAsType(source, R.id.snowBall, "field 'snowBall'", SnowBall.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		// conditionsDivider is used as a plain View, so no cast is needed.
		target.conditionsDivider = Utils.findRequiredView(source, R.id.conditions_divider, "field 'conditionsDivider'");
		target.tvDeferredOrder = Utils.findRequiredViewAsType(source, R.id.tv_deferred_order, "field 'tvDeferredOrder'", TextView.class);
		target.cbPartners = Utils.findRequiredViewAsType(source, R.id.cb_partners, "field 'cbPartners'", CheckBox.class);
		target.conditionsContainer = Utils.findRequiredViewAsType(source, R.id.conditions_container, "field 'conditionsContainer'",
		                                  LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.road_traffic, "field 'roadTrafficView' and method 'detailedRoadTraffic'");
		target.roadTrafficView = Utils.castView(view, R.id.road_traffic, "field 'roadTrafficView'", RoadTrafficView.class);
		trafficClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.detailedRoadTraffic();
			}
		});

		// Colors are resolved with the context's theme, so themed color resources give the value
		// for that theme.
		Context context = source.getContext();
		Resources res = context.getResources();
		Resources.Theme theme = context.getTheme();
		target.gray = res.getColor(R.color.gray_text, theme);
		target.grayDark = res.getColor(R.color.gray_dark_all, theme);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Checking this.target here and nulling it at the end makes a second call throw instead of
		// silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.arcProgress = null;
		target.tvTime = null;
		target.conditionsView = null;
		target.tvRoute = null;
		target.tvPaymentType = null;
		target.tvCost = null;
		target.btnExtraCost = null;
		target.btnCancel = null;
		target.tvCarType = null;
		target.ivCarFoundBkg = null;
		target.snowBall = null;
		target.toolbar = null;
		target.conditionsDivider = null;
		target.tvDeferredOrder = null;
		target.cbPartners = null;
		target.conditionsContainer = null;
		target.roadTrafficView = null;

		// Clearing each listener before dropping the stored view means the view no longer
		// references the target.
		extraCostClickView.setOnClickListener(null);
		extraCostClickView = null;
		cancelClickView.setOnClickListener(null);
		cancelClickView = null;
		trafficClickView.setOnClickListener(null);
		trafficClickView = null;

		this.target = null;
	}
}
