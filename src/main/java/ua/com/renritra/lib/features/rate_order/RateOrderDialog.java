/*
 * Shows one order's time, route and status icon in a dialog and lets the user rate it from 1 to 5,
 * either on the RatingBar or by tapping one of three face icons. getInstance stores the
 * DialogRateOrder in the arguments, fillViews reads it back into dialogRateOrder, and
 * onActivityCreated injects rateOrderCase, which send needs. Every rating change goes through
 * updateRatingAnimation, which enables Send, moves the triangle marker under the chosen star,
 * highlights one face and shows the complaint or praise checkboxes. send turns the comment and
 * checked boxes into a Rate and reports it, paired with the order's position, through
 * onDialogResult.
 */
package ua.com.renritra.lib.features.rate_order;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import javax.inject.Inject;

import rx.functions.Func1;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.utils.ResourceUtils;

public class RateOrderDialog extends BaseDialogFragment {

    /**
     * key to bundle object that will be displayed in dialog
     */
    public static final String ORDER = "ORDER";

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.perfect_options_container)
    LinearLayout perfectOptionsContainer;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_from)
    TextView tvFrom;

    @BindView(R.id.rb)
    RatingBar ratingBarOrder;

    @BindView(R.id.triangle)
    FrameLayout triangle;

    @BindView(R.id.iv_rate_terrible)
    ImageView ivEvil;

    @BindView(R.id.iv_rate_fine)
    ImageView ivOk;

    @BindView(R.id.iv_rate_perfect)
    ImageView ivNice;

    @BindView(R.id.terrible_options_container)
    LinearLayout terribleOptionsContainer;

    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;

    @BindView(R.id.cb_crazy_driver)
    CheckBox cbCrazyDriver;

    @BindView(R.id.cb_dirty_car)
    CheckBox cbDirtyCar;

    @BindView(R.id.cb_broken_car)
    CheckBox cbBrokenCar;

    @BindView(R.id.cb_no_change)
    CheckBox cbNoChange;

    @BindView(R.id.cb_car_quality)
    CheckBox cbCarQuality;

    @BindView(R.id.cb_service)
    CheckBox cbService;

    @BindView(R.id.cb_driving_style)
    CheckBox cbDrivingStyle;

    @BindView(R.id.cb_recommend)
    CheckBox cbRecommend;

    @BindView(R.id.btn_send)
    Button btnSend;

    @Inject
    RateOrderCase rateOrderCase;

    /**
     * Set only in fillViews, and only when the arguments hold an order; send reads its position.
     */
    private DialogRateOrder dialogRateOrder;

    /**
     * Starts from the base bundle that carries dialogId and adds the order under ORDER, so both
     * travel in the fragment's arguments and are still there if the fragment is recreated.
     */
    public static RateOrderDialog getInstance(Serializable dialogId, DialogRateOrder dialogRateOrder) {
        Bundle bundle = getBundleWithId(dialogId);
        bundle.putSerializable(ORDER, dialogRateOrder);

        RateOrderDialog rateOrderDialog = new RateOrderDialog();
        rateOrderDialog.setArguments(bundle);
        return rateOrderDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rate_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens later.
        setStyle(STYLE_NO_TITLE, R.style.RateDialogTheme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Keep the keyboard hidden when the dialog opens
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, so rateOrderCase is null before this point and send must not run
        // earlier.
        App.get(getContext()).getAppComponent().inject(this);
    }

    @Override
    protected void fillViews(final Bundle arguments) {
        final DialogRateOrder order = (DialogRateOrder) arguments.getSerializable(ORDER);
        if (order != null) {
            dialogRateOrder = order;
            tvDate.setText(order.getTime());
            tvFrom.setText(order.getRoute());
            // Send stays disabled until a rating exists; the first touch or face tap enables it in
            // updateRatingAnimation.
            btnSend.setEnabled(order.getRating() != 0);

            ivOrderStatus.setImageResource(order.getIconId());

            // A zero rating leaves the bar untouched and uses the hint that asks the user to rate
            // the ride.
            if (order.getRating() == 0) {
                etComment.setHint(R.string.rate_order_plz_rate_ride);
            } else {
                ratingBarOrder.setRating(order.getRating());
            }

            // Posted to run later, normally after layout, because updateTriangle uses measured
            // widths that are zero before then; ratingFilter lifts a zero rating to 1, so the
            // marker starts under the first star.
            ratingBarOrder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateTriangle(ratingFilter.call(order.getRating()));
                }
            }, 0);
        }
    }

    @Override
    protected void setViewListeners() {
        // Returning false leaves the touch to the RatingBar; the rating read here is filtered to
        // at least 1.
        ratingBarOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                updateRatingAnimation(ratingFilter.call(ratingBarOrder.getRating()));
                return false;
            }
        });
        ratingBarOrder.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating below 1, such as 0 from dragging to the left edge, is pushed back to 1;
                // that setRating calls this listener again with 1, which then takes the else
                // branch.
                if (rating < 1) {
                    ratingBar.setRating(1);
                } else {
                    updateRatingAnimation(rating);
                }
            }
        });
    }

    /**
     * Shared by the touch listener, the change listener and the three face icons, so each input
     * keeps the button, marker, faces and option groups in step.
     */
    private void updateRatingAnimation(float rating) {
        if (!btnSend.isEnabled()) { // - Enable btnSend button
            btnSend.setEnabled(true);
        }

        updateTriangle(rating);
        updateEmojs(rating);
        updateTerribleOptionsContainerAndHint(rating);
    }

    @OnClick(R.id.btn_send)
    void send() {
        // The float rating is cut to an int, so 4.5 would be sent as 4; a rating of 0 sends
        // nothing.
        int rating = (int) ratingBarOrder.getRating();
        if (rating > 0) {
            String comment = etComment.getText().toString();
            // Ratings 1 and 2 build the comment from the complaint boxes, 4 and 5 from the praise
            // boxes, and exactly 3 sends the typed text as it is.
            if (rating < 3) {
                comment = rateOrderCase.buildTerribleComment(etComment.getText().toString(), cbCrazyDriver.isChecked(),
                        cbDirtyCar.isChecked(), cbBrokenCar.isChecked(), cbNoChange.isChecked(), getContext());
            }
            if (rating > 3) {
                comment = rateOrderCase.buildPerfectComment(etComment.getText().toString(), cbCarQuality.isChecked(),
                        cbService.isChecked(), cbDrivingStyle.isChecked(), cbRecommend.isChecked(), getContext());
            }
            // The position goes with the Rate so the receiver can tell which order was rated.
            onDialogResult(dialogId, Pair.create(new DialogAction<>(new Rate(comment, rating)), dialogRateOrder.position));
        }
    }

    @OnClick(R.id.iv_rate_terrible)
    void rateTerrible() {
        ratingBarOrder.setRating(1);

        // Called directly because, when the bar already shows 1, setRating changes nothing and the
        // change listener does not run.
        updateRatingAnimation(1);
    }

    @OnClick(R.id.iv_rate_fine)
    void rateFine() {
        ratingBarOrder.setRating(3);

        updateRatingAnimation(3);
    }

    @OnClick(R.id.iv_rate_perfect)
    void ratePerfect() {
        ratingBarOrder.setRating(5);

        updateRatingAnimation(5);
    }

    /**
     * Moves the marker to the chosen star: step = width / 5, then step * rating + bar x - 15dp -
     * half the marker's width. Example: width 500, rating 3, x 20, 15dp = 45px, marker width 30
     * gives 100 * 3 + 20 - 45 - 15 = 260px.
     */
    private float updateTriangle(float rating) {
        int notLovedIconNormalizationRange = ResourceUtils.dpToPx(15, getResources()); // - Initialize not loved normalization range

        int ratingScaleLength = ratingBarOrder.getMeasuredWidth(); // Get ratings scale length

        int differentialStepLength = ratingScaleLength / 5; // Get differential step length
        float triangleTranslation = differentialStepLength * rating + ratingBarOrder.getX() - notLovedIconNormalizationRange - triangle.getMeasuredWidth() / 2; // Get translation for triangle

        triangle.clearAnimation();
        // A zero duration moves the marker at once instead of sliding it.
        triangle.animate().setDuration(0).translationX(triangleTranslation).start();

        return rating;
    }

    /**
     * Exactly 3 hides both groups and leaves the hint as it was, so the hint set in fillViews can
     * still show.
     */
    public void updateTerribleOptionsContainerAndHint(float rating) {
        if (rating < 3) {
            terribleOptionsContainer.setVisibility(View.VISIBLE);
            perfectOptionsContainer.setVisibility(View.GONE);
            etComment.setHint(R.string.rate_ride_your_comment);
        } else if (rating > 3) {
            terribleOptionsContainer.setVisibility(View.GONE);
            perfectOptionsContainer.setVisibility(View.VISIBLE);
            etComment.setHint(R.string.rate_ride_your_comment);
        } else {
            terribleOptionsContainer.setVisibility(View.GONE);
            perfectOptionsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each face starts with its plain drawable, and only the face for the current band gets the
     * _60 variant: below 3 the evil face, from 3 up to below 5 the ok face, at exactly 5 the nice
     * face.
     */
    public void updateEmojs(float rating) {
        int badRes = R.drawable.ic_emo_evil;
        int niceRes = R.drawable.ic_emo_ok;
        int greatRes = R.drawable.ic_emo_nice;

        if (rating < 3) {
            badRes = R.drawable.ic_emo_evil_60;
        } else if (rating < 5) {
            niceRes = R.drawable.ic_emo_ok_60;
        } else if(rating == 5) {
            greatRes = R.drawable.ic_emo_nice_60;
        }
        ivEvil.setImageResource(badRes);
        ivOk.setImageResource(niceRes);
        ivNice.setImageResource(greatRes);
    }

    /**
     * Raises values below 1 to 1 and returns the rest unchanged, e.g. 0 becomes 1 and 2.5 stays
     * 2.5. As a field initializer it already exists when listeners and the posted runnable call
     * it.
     */
    private final Func1<Float, Float> ratingFilter = new Func1<Float, Float>() {
        @Override
        public Float call(Float rating) {
            return rating < 1 ? 1 : rating;
        }
    };
}
