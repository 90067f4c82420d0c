// Stand-in for Google Play Games sign-in (a sign-in service: the Google Play services app is not
// here). The sign-in intent stands for the sign-in screen; the screen's result Intent carries the
// player's name as "displayName" when the player signed in. The last signed-in player is kept in
// the app's preferences.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final String NAME = "displayName";

    // The app whose sign-in screen was last asked for.
    private static Context app;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        app = activity.getApplicationContext();
        return new GoogleSignInClient(app);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = prefs(context).getString(NAME, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(NAME);
        if (name == null)
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        prefs(app).edit().putString(NAME, name).apply();
        return Tasks.forResult(new GoogleSignInAccount(name));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }
}
