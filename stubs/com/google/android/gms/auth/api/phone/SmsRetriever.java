// Stand-in for Google Play services' SMS Retriever API (com.google.android.gms:play-services-auth-api-phone),
// which the registry does not serve: the broadcast action and extras that the app's SMS receiver reads.
package com.google.android.gms.auth.api.phone;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }
}
