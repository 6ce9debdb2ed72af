/*
 * Shows a modal progress dialog whose layout holds two preloader images that spin in opposite
 * directions while it is visible. The constructor inflates the layout, binds the two image fields
 * and builds the dialog with a transparent window. show() displays the dialog and starts the
 * endless animation, and close() stops the animation and dismisses the dialog. The animator set is
 * the shared state that lets repeated show() calls reuse a running animation and lets close()
 * cancel it.
 */
package ua.com.renritra.lib.features.shared.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;
import ua.com.renritra.lib.R;

public class WaitMessage {

    @BindView(R.id.iv_preloader_1)
    ImageView ivPreloader1;
    @BindView(R.id.iv_preloader_2)
    ImageView ivPreloader2;
    private final AlertDialog progressDialog;
    /**
     * Held so close() can cancel the endlessly repeating rotations and animate() can tell whether
     * a set is already running.
     */
    private AnimatorSet animatorSet;

    public WaitMessage(Context context) {
        View v = View.inflate(context, R.layout.view_main_progress, null);
        ButterKnife.bind(this, v);

        progressDialog = new AlertDialog.Builder(context)
                .setView(v)
                .create();
        // Clearing the window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        progressDialog.show();
        animate();
    }

    private void animate() {
        // A fresh set is built only when none is running, so a second show() does not stack
        // another pair of animators on the same views.
        if (animatorSet == null || !animatorSet.isRunning()) {
            // Rotating to -720 turns the first image two full turns counter-clockwise per 4-second
            // cycle, easing in and out, while the second turns once clockwise at a constant rate.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(ivPreloader1, "rotation", -720f);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(ivPreloader2, "rotation", 360f);

            anim1.setDuration(4000);
            anim1.setInterpolator(new AccelerateDecelerateInterpolator());
            anim1.setRepeatCount(ValueAnimator.INFINITE);
            anim1.setRepeatMode(ValueAnimator.RESTART);

            anim2.setDuration(4000);
            anim2.setInterpolator(new LinearInterpolator());
            anim2.setRepeatCount(ValueAnimator.INFINITE);
            anim2.setRepeatMode(ValueAnimator.RESTART);

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(anim1, anim2);
            animatorSet.start();
        }
    }

    public void close() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // An IllegalStateException from cancel or dismiss is printed and swallowed, so close()
            // never passes it on to the caller.
            try {
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                progressDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
