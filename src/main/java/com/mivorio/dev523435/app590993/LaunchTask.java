/*
 * Binds an activity and an intent until run, then starts the intent from that activity; as a
 * Runnable it fits AdManager.launch's task argument.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity. AdManager runs it on every launch, ad or no ad.
 */
final class LaunchTask implements Runnable {
    final Activity activity;
    final Intent intent;

    LaunchTask(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.activity.startActivity(this.intent);
    }
}
