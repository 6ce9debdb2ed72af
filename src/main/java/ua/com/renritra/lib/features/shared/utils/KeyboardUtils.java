/*
 * Shows or hides the soft keyboard for a view or an activity, and builds an editor listener that
 * runs an action when the keyboard's Done key is pressed.
 */
package ua.com.renritra.lib.features.shared.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import rx.functions.Action0;

public class KeyboardUtils {

    /**
     * Focus is requested first because the input method only shows for the focused view; a null
     * view or a missing input service leaves the keyboard as it is.
     */
    public static void showKeyboard(View view, Context context) {
        if (view != null) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Does nothing when the activity has no focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        if (activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static TextView.OnEditorActionListener callWhenDone(Action0 action) {
        // Returning true consumes Done; every other action returns false so the TextView's default
        // handling still runs.
        return (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                action.call();
                return true;
            }

            return false;
        };
    }
}
