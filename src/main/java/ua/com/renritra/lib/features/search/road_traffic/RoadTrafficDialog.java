/*
 * Shows a cancelable dialog with traffic details for the current search order, built from a
 * RoadTraffic passed in the arguments. getInstance puts that value into the id bundle from
 * BaseDialogFragment. fillViews reads it back and, if it is non-null, setRoadTraffic fills in the
 * distance, travel time, an optional region line and the route score. The distance comes from the
 * injected OrderModel's search order and is formatted by CostFormatter. TrafficState.getState
 * turns each numeric level into a state, which picks the header color and the region background.
 * Tapping the accept icon reports the dialog id through onDialogResult.
 */
package ua.com.renritra.lib.features.search.road_traffic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.search.SearchActivity;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.RoadTraffic;

public class RoadTrafficDialog extends BaseDialogFragment {

    //region Variables

    private static final String EXTRA_ROAD_TRAFFIC = "EXTRA_ROAD_TRAFFIC";
    /**
     * Suffix added after the score, so a level of 7 reads "7/10". It is also used to find the text
     * range that gets its own color.
     */
    private static final String OF_FULL = "/10";

    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.tv_travel_time)
    public TextView tvTravelTime;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_region_traffic)
    public TextView tvRegionTraffic;
    @BindView(R.id.header_container)
    public LinearLayout container;
    @BindColor(R.color.traffic_gray)
    public int clrTrafficGray;
    @BindColor(R.color.traffic_green)
    public int clrTrafficGreen;
    @BindColor(R.color.traffic_yellow)
    public int clrTrafficYellow;
    @BindColor(R.color.traffic_red)
    public int clrTrafficRed;
    /**
     * Color applied only to the "/10" suffix of the score.
     */
    @BindColor(R.color.traffic_text)
    public int clrTrafficOfFull;
    /**
     * Backgrounds for the region line. There is no gray drawable, so a GRAY state falls back to
     * green in getTrafficStateDrawable.
     */
    @BindDrawable(R.drawable.traffic_green_region_bkg)
    public Drawable drwTrafficGreen;
    @BindDrawable(R.drawable.traffic_yellow_region_bkg)
    public Drawable drwTrafficYellow;
    @BindDrawable(R.drawable.traffic_red_region_bkg)
    public Drawable drwTrafficRed;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Package-private so the injector in this package can assign it. setRoadTraffic needs both
     * fields, and initializeInjector fills them through the activity's component.
     */
    OrderModel orderModel;
    CostFormatter costFormatter;

    //endregion

    //region Constructors

    public static RoadTrafficDialog getInstance(Serializable id, RoadTraffic roadTraffic) {
        // Starts from the base bundle that holds the dialog id, so onDialogResult can later report
        // which dialog was closed.
        Bundle args = BaseDialogFragment.getBundleWithId(id);
        args.putSerializable(EXTRA_ROAD_TRAFFIC, roadTraffic);

        RoadTrafficDialog dialog = new RoadTrafficDialog();
        dialog.setArguments(args);
        return dialog;
    }

    //endregion

    //region Overridden Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the user dismiss the dialog without pressing accept, for example with the back
        // button.
        setCancelable(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header icon and title are fixed, so they are set here rather than filled from the
        // RoadTraffic data.
        ivIcon.setImageResource(R.drawable.ic_traffic_blue_24dp);
        tvTitle.setText(R.string.order_road_traffic);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_road_traffic;
    }

    @Override
    protected void fillViews(Bundle savedInstanceState) {
        super.fillViews(savedInstanceState);
        // Reads the RoadTraffic stored under EXTRA_ROAD_TRAFFIC from the bundle the base class
        // passes in. If the value is missing, the views stay as the layout defines them.
        RoadTraffic roadTraffic = (RoadTraffic) savedInstanceState.getSerializable(EXTRA_ROAD_TRAFFIC);
        if (RxPretty.isNull(roadTraffic)) {
            return;
        }
        setRoadTraffic(roadTraffic);
    }

    @OnClick(R.id.iv_accept)
    void accept() {
        exitPressed();
    }

    /**
     * Can also be called directly, and it reports the same result as tapping the accept icon.
     */
    public void exitPressed() {
        onDialogResult(dialogId);
    }

    @Override
    protected void initializeInjector() {
        ((SearchActivity) getActivity()).getComponent().inject(this);
    }

    //endregion

    //region Methods

    private void setRoadTraffic(RoadTraffic roadTraffic) {
        // The region line is shown only for a positive level; at 0 or below it keeps its layout
        // visibility. For example, level 9 shows the city text formatted with "9" on the red
        // background.
        if (roadTraffic.getRegionTrafficLevel() > 0) {
            tvRegionTraffic.setVisibility(View.VISIBLE);
            tvRegionTraffic.setText(TextUtils.format(getString(R.string.order_road_traffic_in_city), String.valueOf(roadTraffic.getRegionTrafficLevel())));
            tvRegionTraffic.setBackground(getTrafficStateDrawable(TrafficState.getState(roadTraffic.getRegionTrafficLevel())));
        }
        // The distance comes from the order model, not from the RoadTraffic, so getSearchOrder
        // must return non-null here.
        tvDistance.setText(costFormatter.formatDistance(orderModel.getSearchOrder().getDistance(), getContext()));
        tvTravelTime.setText(roadTraffic.gerFormattedTime(getContext()));
        // The route level drives both the header color and the score text. For example, a level of
        // 4 gives a YELLOW header and "4/10".
        setState(TrafficState.getState(roadTraffic.getRouteTrafficLevel()), roadTraffic);
    }

    private int getTrafficStateColor(TrafficState state) {
        int color;
        switch (state) {
            case GREEN:
                color = clrTrafficGreen;
                break;
            case YELLOW:
                color = clrTrafficYellow;
                break;
            case RED:
                color = clrTrafficRed;
                break;
            // GRAY and any unmatched state fall back to the gray color.
            case GRAY:
            default:
                color = clrTrafficGray;
                break;
        }
        return color;
    }

    private Drawable getTrafficStateDrawable(TrafficState state) {
        Drawable drawable;
        switch (state) {
            case GREEN:
                drawable = drwTrafficGreen;
                break;
            case YELLOW:
                drawable = drwTrafficYellow;
                break;
            case RED:
                drawable = drwTrafficRed;
                break;
            // GRAY has no drawable of its own, so it gets green. For example, a region level of 12
            // maps to GRAY and shows the green background.
            default:
                drawable = drwTrafficGreen;
                break;
        }
        return drawable;
    }

    private void setState(TrafficState state, RoadTraffic roadTraffic) {
        int color = getTrafficStateColor(state);
        container.setBackgroundColor(color);
        tvScore.setText(getRouteTraffic(roadTraffic.getRouteTrafficLevel()));
    }

    private SpannableStringBuilder getRouteTraffic(int score) {
        // For a score of 7 the string is "7/10". indexOf finds "/10" at 1, so the span covers
        // positions 1 to 4. For 10 the string is "10/10" and the span covers 2 to 5.
        String allRoute = TextUtils.format("%d%s", score, OF_FULL);
        SpannableStringBuilder allRouteBuilder = new SpannableStringBuilder(allRoute);
        // With SPAN_INCLUSIVE_INCLUSIVE, text inserted at either end of the span would take its
        // color too.
        allRouteBuilder.setSpan(new ForegroundColorSpan(clrTrafficOfFull), allRoute.indexOf(OF_FULL), allRoute.indexOf(OF_FULL) + OF_FULL.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return allRouteBuilder;
    }

    //endregion

}
