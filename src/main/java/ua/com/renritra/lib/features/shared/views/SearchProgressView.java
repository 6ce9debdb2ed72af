/*
 * Shows a search-in-progress indicator made of four images, three of which spin. The constructor
 * inflates the layout, binds the images and builds a global-layout listener. That listener is
 * registered when the view is attached and, on a layout pass, starts one endless AnimatorSet. On
 * detach the listener is removed and the set is cancelled, so a later attach starts a fresh set.
 */
package ua.com.renritra.lib.features.shared.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.com.renritra.lib.R;

public class SearchProgressView extends FrameLayout {
    @BindView(R.id.iv_preloader_1) ImageView ivPreloader1;
    @BindView(R.id.iv_preloader_2) ImageView ivPreloader2;
    @BindView(R.id.iv_preloader_3) ImageView ivPreloader3;
    @BindView(R.id.iv_preloader_4) ImageView ivPreloader4;

    /**
     * Created by the layout listener; it stays null until the first layout pass after attach.
     */
    private AnimatorSet animatorSet;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SearchProgressView(Context context) {
        this(context, null);
    }

    public SearchProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_search_progress, this);
        ButterKnife.bind(this);

        layoutListener = () -> {
            // Layout passes repeat, so this guard keeps a running set from being rebuilt and
            // restarted each time.
            if((animatorSet != null)  && (animatorSet.isRunning())) return;

            // A single-value ofFloat animates from the current rotation to the target. Over each
            // 4000 ms cycle, image 2 makes two eased turns, image 3 makes one turn, and image 4
            // makes two turns the other way.
            ObjectAnimator rotate2 = ObjectAnimator.ofFloat(ivPreloader2, "rotation", 720);
            ObjectAnimator rotate3 = ObjectAnimator.ofFloat(ivPreloader3, "rotation", 360);
            ObjectAnimator rotate4 = ObjectAnimator.ofFloat(ivPreloader4, "rotation", -720);

            rotate2.setDuration(4000);
            rotate2.setInterpolator(new AccelerateDecelerateInterpolator());
            rotate2.setRepeatCount(ValueAnimator.INFINITE);
            rotate2.setRepeatMode(ValueAnimator.RESTART);

            rotate3.setDuration(4000);
            rotate3.setInterpolator(new LinearInterpolator());
            rotate3.setRepeatCount(ValueAnimator.INFINITE);
            rotate3.setRepeatMode(ValueAnimator.RESTART);

            rotate4.setDuration(4000);
            rotate4.setInterpolator(new LinearInterpolator());
            rotate4.setRepeatCount(ValueAnimator.INFINITE);
            rotate4.setRepeatMode(ValueAnimator.RESTART);

            animatorSet = new AnimatorSet();

            animatorSet.playTogether(rotate2, rotate3, rotate4);
            animatorSet.start();
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
