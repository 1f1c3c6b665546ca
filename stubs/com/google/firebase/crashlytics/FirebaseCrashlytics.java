// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (a remote crash-report service,
// not usable here): recorded exceptions are written to the log under the tag "Crashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "Recorded exception", throwable);
    }

    public void sendUnsentReports() {
    }
}
