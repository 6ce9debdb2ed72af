/*
 * Binds a RoadTrafficDialog to its inflated layout with ButterKnife's helpers. The constructor
 * looks up seven required views by id and hooks the accept icon to target.accept through a
 * debouncing click listener. It also loads three background drawables and five colors from the
 * context's resources. unbind clears the view fields and the click listener and drops the target,
 * and a second call throws IllegalStateException.
 */
package ua.com.renritra.lib.features.search.road_traffic;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ua.com.renritra.lib.R;

public class RoadTrafficDialog_ViewBinding<T extends RoadTrafficDialog> implements Unbinder {
    protected T target;

    /**
     * The accept icon is kept only here, because the dialog has no field for it. unbind needs it
     * to remove the listener.
     */
    private View view2131689784;

    public RoadTrafficDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'container'", LinearLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvRegionTraffic = Utils.findRequiredViewAsType(source, R.id.tv_region_traffic, "field 'tvRegionTraffic'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_travel_time, "field 'tvTravelTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_accept, "method 'accept'");
        view2131689784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accept();
            }
        });
        // Resources are resolved against the theme of the source view's context, so
        // theme-dependent colors and drawables follow that theme.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.drwTrafficGreen = res.getDrawable(R.drawable.traffic_green_region_bkg, theme);
        target.drwTrafficYellow = res.getDrawable(R.drawable.traffic_yellow_region_bkg, theme);
        target.drwTrafficRed = res.getDrawable(R.drawable.traffic_red_region_bkg, theme);
        target.clrTrafficGray = res.getColor(R.color.traffic_gray, theme);
        target.clrTrafficGreen = res.getColor(R.color.traffic_green, theme);
        target.clrTrafficYellow = res.getColor(R.color.traffic_yellow, theme);
        target.clrTrafficRed = res.getColor(R.color.traffic_red, theme);
        target.clrTrafficOfFull = res.getColor(R.color.traffic_text, theme);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Only view fields are nulled below. The color ints and drawables loaded in the
        // constructor stay on the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivIcon = null;
        target.container = null;
        target.tvScore = null;
        target.tvRegionTraffic = null;
        target.tvDistance = null;
        target.tvTravelTime = null;

        view2131689784.setOnClickListener(null);
        view2131689784 = null;

        this.target = null;
    }
}
