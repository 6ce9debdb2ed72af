// Stands in for Google Pay (com.google.android.gms:play-services-wallet), which the registry does not
// serve: there is no Google Pay here, so the client answers "not ready to pay" and a payment request
// ends cancelled (unpaid).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }

    /**
     * Hands the task's outcome to the activity's onActivityResult: RESULT_OK with the payment data,
     * or RESULT_ERROR with the status the task failed with.
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Intent result = new Intent();
            int resultCode;
            if (done.isSuccessful()) {
                Object value = done.getResult();
                if (value instanceof PaymentData) {
                    result.putExtra(PaymentData.EXTRA_PAYMENT_DATA, ((PaymentData) value).toJson());
                }
                resultCode = Activity.RESULT_OK;
            } else {
                Exception e = done.getException();
                if (e instanceof ApiException) {
                    result.putExtra(EXTRA_STATUS, new Status(((ApiException) e).getStatusCode()));
                }
                resultCode = RESULT_ERROR;
            }
            PendingIntent pending = activity.createPendingResult(requestCode, new Intent(), 0);
            try {
                if (pending != null) {
                    pending.send(activity, resultCode, result);
                } else {
                    dispatchResult(activity, requestCode, resultCode, result);
                }
            } catch (PendingIntent.CanceledException ignored) {
                // the activity is gone: nobody waits for the answer
            }
        });
    }

    /**
     * A host without an activity manager (Robolectric's) gives no pending result: the result goes to
     * the activity as the system hands an activity result over (Activity.dispatchActivityResult).
     */
    private static void dispatchResult(Activity activity, int requestCode, int resultCode, Intent result) {
        for (java.lang.reflect.Method method : Activity.class.getDeclaredMethods()) {
            if (method.getName().equals("dispatchActivityResult")) {
                Object[] args = new Object[method.getParameterCount()];
                args[1] = requestCode;
                args[2] = resultCode;
                args[3] = result;
                try {
                    method.setAccessible(true);
                    method.invoke(activity, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }
}
