/*
 * Reports whether this app's own process is running at foreground importance by scanning the
 * process list from the system activity service; a null context, service or list yields false
 * instead of throwing. It also returns the current wall-clock time in milliseconds, boxed.
 */
package app.foreground;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ForegroundChecker {
    public static boolean isAppInForeground(Context context) {
        if (context == null) {
            return false;
        }

        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }

        final String packageName = context.getApplicationInfo().packageName;

        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            // Only a process whose name equals the package name, ignoring case, can match, so
            // processes named with a suffix never count.
            if (packageName.equalsIgnoreCase(appProcess.processName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static Long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
