package ua.com.renritra.lib.features.search;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ua.com.evrivel.internal.ot;
import ua.com.evrivel.internal.ou;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.anim.SnowBall;
import ua.com.renritra.lib.features.shared.views.ArcProgress;
import ua.com.renritra.lib.features.shared.views.ConditionsView;
import ua.com.renritra.lib.features.shared.views.RoadTrafficView;

/**
 * Binds the fragment's views, click handlers and theme colours from one source view; unbind()
 * reverses every field set here.
 */
public class SearchInProgressFragment_ViewBinding<T extends SearchInProgressFragment> implements Unbinder {
	protected T target;

	private View extraCostClickView;
	private View cancelClickView;
	private View trafficClickView;

	public SearchInProgressFragment_ViewBinding(final T target, View source) {
		this.target = target;

		target.arcProgress = ou.a(source, R.id.arc_progress, "field 'arcProgress'", ArcProgress.class);
		target.tvTime = ou.a(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.conditionsView = ou.a(source, R.id.conditions_view, "field 'conditionsView'", ConditionsView.class);
		target.tvRoute = ou.a(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
		target.tvPaymentType = ou.a(source, R.id.tv_payment_type_and_cost, "field 'tvPaymentType'",
		                            TextView.class);
		target.tvCost = ou.a(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
		// The clickable views are looked up untyped first so the listener can be attached to the
		// plain View, then cast for the typed field.
		View view = ou.a(source, R.id.btn_extra_cost, "field 'btnExtraCost' and method 'clickExtraCost'");
		target.btnExtraCost = ou.b(view, R.id.btn_extra_cost, "field 'btnExtraCost'", ImageButton.class);
		// The view is kept so unbind() can detach the listener, which holds a reference to target.
		extraCostClickView = view;
		view.setOnClickListener(new ot() {
			@Override
			public void doClick(View view) {
				target.clickExtraCost();
			}
		});
		view = ou.a(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancelOrder'");
		target.btnCancel = ou.b(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
		cancelClickView = view;
		view.setOnClickListener(new ot() {
			@Override
			public void doClick(View view) {
				target.cancelOrder();
			}
		});
		target.tvCarType = ou.a(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
		target.ivCarFoundBkg = ou.a(source, R.id.iv_car_found_bkg, "field 'ivCarFoundBkg'", ImageView.class);
		target.snowBall = ou.a(source, R.id.snowBall, "field 'snowBall'", SnowBall.class);
		target.toolbar = ou.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.conditionsDivider = ou.a(source, R.id.conditions_divider, "field 'conditionsDivider'");
		target.tvDeferredOrder = ou.a(source, R.id.tv_deferred_order, "field 'tvDeferredOrder'", TextView.class);
		target.cbPartners = ou.a(source, R.id.cb_partners, "field 'cbPartners'", CheckBox.class);
		target.conditionsContainer = ou.a(source, R.id.conditions_container, "field 'conditionsContainer'",
		                                  LinearLayout.class);
		view = ou.a(source, R.id.road_traffic, "field 'roadTrafficView' and method 'detailedRoadTraffic'");
		target.roadTrafficView = ou.b(view, R.id.road_traffic, "field 'roadTrafficView'", RoadTrafficView.class);
		trafficClickView = view;
		view.setOnClickListener(new ot() {
			@Override
			public void doClick(View view) {
				target.detailedRoadTraffic();
			}
		});

		// Colours are resolved against the source view's context theme, so a themed context yields
		// themed values.
		Context context = source.getContext();
		Resources res = context.getResources();
		Resources.Theme theme = context.getTheme();
		target.gray = ou.a(res, theme, R.color.gray_text);
		target.grayDark = ou.a(res, theme, R.color.gray_dark_all);
	}

	@Override
	public void unbind() {
		// A second unbind() throws, since target is cleared at the end of the first call.
		T target = this.target;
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

		// Listeners are cleared before the views are dropped; otherwise the anonymous handlers
		// would keep the fragment reachable through the view tree.
		extraCostClickView.setOnClickListener(null);
		extraCostClickView = null;
		cancelClickView.setOnClickListener(null);
		cancelClickView = null;
		trafficClickView.setOnClickListener(null);
		trafficClickView = null;

		// Cleared last so a repeated unbind() is caught by the null check above.
		this.target = null;
	}
}
