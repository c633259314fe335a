/*
 * Starts activities through AdManager, which is prepared and then given a LaunchTask wrapping the
 * intent. launchByName resolves a name relative to the app's package. An activity class is started
 * with FLAG_ACTIVITY_CLEAR_TOP. Any other class is instantiated through its no-argument
 * constructor, and each declared method named runIntent is invoked with the activity.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IntentLauncher {
    public static void startIntent(Activity activity, Intent intent) {
        AdManager.prepare();
        AdManager.launch(activity, new LaunchTask(activity, intent));
    }

    public static void launchByName(Activity activity, String name, String message) {
        // For example, package a.b and name Main give the class name a.b.Main.
        String className = String.format("%s.%s", activity.getPackageName(), name);
        try {
            Class<?> c = Class.forName(className);
            if (Activity.class.isAssignableFrom(c)) {
                Intent intent = new Intent(activity, c);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AdManager.prepare();
                AdManager.launch(activity, new LaunchTask(activity, intent));
                return;
            }
            // Non-activity classes are instantiated and every "runIntent" method is invoked.
            Object panel = c.newInstance();
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals("runIntent")) {
                    try {
                        // An exception thrown inside one runIntent method is swallowed, so the
                        // remaining matching methods still run.
                        method.invoke(panel, activity);
                    } catch (InvocationTargetException e) {
                    }
                }
            }
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
    }
}
