/*
 * Shows a road traffic badge: a score and a distance over a background whose colour follows a
 * traffic state. Each constructor inflates the layout, finds the child views through init, then
 * paints the starting gray look. Callers push data in with setDistance and setTraffic. setTraffic
 * stores the derived state in trafficState and repaints through setState, the only place where
 * colours and visibility change. Click listeners are forwarded to the inner container.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.search.road_traffic.TrafficState;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.network.model_json.RoadTraffic;

public class RoadTrafficView extends RelativeLayout {
    private RelativeLayout container;
    private TextView tvScore;
    private TextView tvDistance;
    private ImageView ivDetails;

    /**
     * Starts at GRAY, so a freshly built view shows the gray, scoreless look until the first
     * non-null traffic arrives.
     */
    private TrafficState trafficState = TrafficState.GRAY;

    public RoadTrafficView(Context context) {
        super(context);
        init(null);
    }

    public RoadTrafficView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoadTrafficView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public RoadTrafficView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflation has to come before the lookups below, and setState needs those fields set, so
        // this order is required.
        inflate(getContext(), R.layout.view_road_traffic, this);
        container = (RelativeLayout) findViewById(R.id.container);
        tvScore = (TextView) findViewById(R.id.tv_score);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        ivDetails = (ImageView) findViewById(R.id.iv_details);

        setState();
    }

    private void setState() {
        switch (trafficState) {
            case GREEN:
                tvScore.setVisibility(VISIBLE);
                ivDetails.setVisibility(VISIBLE);
                container.setBackgroundResource(R.drawable.traffic_green_bkg);
                tvScore.setTextColor(ContextCompat.getColor(getContext(), R.color.traffic_green));
                break;
            case YELLOW:
                tvScore.setVisibility(VISIBLE);
                ivDetails.setVisibility(VISIBLE);
                container.setBackgroundResource(R.drawable.traffic_yellow_bkg);
                tvScore.setTextColor(ContextCompat.getColor(getContext(), R.color.traffic_yellow));
                break;
            case RED:
                tvScore.setVisibility(VISIBLE);
                ivDetails.setVisibility(VISIBLE);
                container.setBackgroundResource(R.drawable.traffic_red_bkg);
                tvScore.setTextColor(ContextCompat.getColor(getContext(), R.color.traffic_red));
                break;
            // Any state other than the three colours, including the initial GRAY, hides the score
            // and details icon with INVISIBLE, so they keep their space and the layout does not
            // shift.
            default:
                tvScore.setVisibility(INVISIBLE);
                ivDetails.setVisibility(INVISIBLE);
                container.setBackgroundResource(R.drawable.traffic_gray_bkg);
                tvScore.setTextColor(ContextCompat.getColor(getContext(), R.color.traffic_gray));
                break;
        }
    }

    public void setDistance(String distance) {
        tvDistance.setText(distance);
    }

    public void setTraffic(RoadTraffic traffic) {
        // A null traffic leaves the text, state and colours exactly as they were.
        if(!RxPretty.isNull(traffic)) {
            tvScore.setText(String.valueOf(traffic.getRouteTrafficLevel()));
            // The shown number and the state both come from the same level, so the colour matches
            // the score text.
            trafficState = TrafficState.getState(traffic.getRouteTrafficLevel());
            setState();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener goes to the inner container rather than to this view, so taps are taken by
        // the area that carries the coloured background.
        container.setOnClickListener(l);
    }
}
