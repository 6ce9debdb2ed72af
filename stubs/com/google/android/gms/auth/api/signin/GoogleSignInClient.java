// Stands in for GoogleSignInClient of Google Play services auth (see GoogleSignIn.java): its intent
// names the Play services sign-in action, which nothing on this machine answers.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
