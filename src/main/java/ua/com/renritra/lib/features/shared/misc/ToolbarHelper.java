/*
 * Installs a Toolbar as the activity's support action bar with an up arrow and a navigation click
 * action, and sets titles from resource ids or strings. Every overload routes into the
 * three-argument initToolbar, which performs the setup. Methods that take a FragmentActivity cast
 * it to AppCompatActivity, so they need an AppCompatActivity.
 */
package ua.com.renritra.lib.features.shared.misc;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import androidx.appcompat.app.ActionBar;

public class ToolbarHelper {
    public static void initToolbarWithFinishNavigation(FragmentActivity activity, Toolbar toolbar,
                                                       int title) {
        // -1 means no title resource and leaves the toolbar's current title in place.
        if (title != -1) {
            toolbar.setTitle(title);
        }
        // The navigation arrow finishes the activity, so it behaves like the system back action
        // for the whole screen.
        initToolbar(activity, toolbar, title, (view) -> activity.finish());
    }

    public static void initToolbarWithFinishNavigation(FragmentActivity activity, Toolbar toolbar,
                                                       String title) {
        toolbar.setTitle(title);
        initToolbar(activity, toolbar, (view) -> activity.finish());
    }

    public static void initToolbar(FragmentActivity activity, Toolbar toolbar, int title,
                                   View.OnClickListener listener) {
        if (title != -1) {
            toolbar.setTitle(title);
        }
        initToolbar(activity, toolbar, listener);
    }

    /**
     * Registering the toolbar comes first; the following getSupportActionBar calls return the
     * action bar built from it, which the display flags act on.
     */
    public static void initToolbar(FragmentActivity activity, Toolbar toolbar,
                                   View.OnClickListener listener) {
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(listener);
    }

    public static void setToolbarTitle(Activity activity, int title) {
        // Skips the title quietly when no support action bar exists, for example before
        // initToolbar has run.
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public static void setToolbarTitle(Activity activity, String title) {
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
