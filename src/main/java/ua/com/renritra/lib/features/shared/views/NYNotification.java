/*
 * Shared dialog showing the ny_notification layout in an AlertDialog with a transparent window
 * background. getInstance creates it lazily with the first caller's context and reuses it until
 * the dialog is cancelled; a listener set with setCancelListener runs on cancel before the shared
 * field is cleared.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;
import ua.com.renritra.lib.R;

public class NYNotification {
    private static NYNotification nyNotification;

    /**
     * The context is used only when no instance exists; later calls return the existing dialog
     * whatever context they pass.
     */
    public static NYNotification getInstance(Context context) {
        if (nyNotification == null) {
            nyNotification = new NYNotification(context);
        }
        return nyNotification;
    }

    private final AlertDialog nyNotificationAlert;
    private android.content.DialogInterface.OnCancelListener listener;

    /**
     * Because the constructor is public, an instance can also be built directly, and cancelling it
     * still clears the shared field.
     */
    public NYNotification(Context context) {
        View dialogContentView = View.inflate(context, R.layout.ny_notification, null);
        ButterKnife.bind(this, dialogContentView);

        nyNotificationAlert = new AlertDialog.Builder(context).setView(dialogContentView).create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        nyNotificationAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The shared instance is reset whenever the dialog is cancelled, so a later getInstance
        // builds a new dialog on its own context.
        nyNotificationAlert.setOnCancelListener(dialogInterface -> {
            if (listener != null) {
                listener.onCancel(dialogInterface);
            }
            nyNotification = null;
        });
    }

    public void show() {
        nyNotificationAlert.show();
    }

    public void setCancelListener(android.content.DialogInterface.OnCancelListener listener) {
        this.listener = listener;
    }
}
