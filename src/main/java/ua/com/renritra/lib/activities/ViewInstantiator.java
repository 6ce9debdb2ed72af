/*
 * Sets an activity's layout; DEFAULT simply forwards to Activity.setContentView.
 */
package ua.com.renritra.lib.activities;

import android.app.Activity;

public interface ViewInstantiator {

    ViewInstantiator DEFAULT = (layoutResId, activity) -> activity.setContentView(layoutResId);

    void setContentView(int layoutResId, Activity activity);
}
