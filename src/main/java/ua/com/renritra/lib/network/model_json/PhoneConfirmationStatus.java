/*
 * Holds the server's phone-confirmation status string and converts it into ConfirmationStatus,
 * where each constant carries the string resource id of its user message. The conversion uses
 * Enum.valueOf, so the server value must equal a constant name exactly, case included, for example
 * "SmsSend".
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.logs.Logr;

public class PhoneConfirmationStatus {

    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    /**
     * Converts again on every call; nothing is cached.
     */
    public ConfirmationStatus getConfirmationStatus(){
        return ConfirmationStatus.create(status);
    }

    public enum ConfirmationStatus {

        SmsSend (R.string.user_not_approved_sms_sent),
        InvalidPhone (R.string.user_not_approved_invalid_phone),
        UnknownError(R.string.user_not_approved_unknown_error),
        TimeOutError(R.string.user_not_approved_time_out_error),
        Approved (R.string.user_not_approved_approved),
        InvalidCode (R.string.user_not_approved_invalid_code);

        private final int idStr;

        ConfirmationStatus(int idStr){
            this.idStr = idStr;
        }

        public int getIdStr(){return this.idStr;}

        public boolean isSmsSent(){
            return this == SmsSend;
        }

        public boolean isApproved(){
            return this == Approved;
        }

        /**
         * A null type makes valueOf throw NullPointerException, and an unknown name throws
         * IllegalArgumentException; both are logged and yield UnknownError, so the result is never
         * null.
         */
        public static ConfirmationStatus create(String type) {
            ConfirmationStatus res = UnknownError;
            try {
                res = valueOf(type);
            } catch (IllegalArgumentException | NullPointerException e) {
                Logr.e(e, "Notification type ->" + type);
            }

            return res;
        }
    }
}
