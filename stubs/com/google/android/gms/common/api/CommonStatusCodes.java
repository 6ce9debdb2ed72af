// Stand-in for Google Play services' CommonStatusCodes (play-services-basement, not on the class path):
// the status codes that the app's SMS receiver compares.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
}
