/*
 * The small helpers: ForegroundChecker and HandlerExecutor.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import app.foreground.ForegroundChecker;

import com.xiaomi.onetrack.task.HandlerExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric supplies the shadowed ActivityManager and main looper. Its clock also stays paused,
 * which lets the delayed-post test control time exactly.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Sets the shadowed ActivityManager's process list to this one process, then asks
     * ForegroundChecker about the application context. Each case therefore sees only its own
     * process.
     */
    private static boolean foregroundWith(String processName, int importance) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = processName;
        process.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        return ForegroundChecker.isAppInForeground(context);
    }

    @Test
    public void foregroundOnlyForThisPackagesForegroundProcess() {
        int foreground = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // The test expects this application's process to be named com.evrimex.func. Only that
        // exact name at foreground importance counts.
        assertTrue(foregroundWith("com.evrimex.func", foreground));
        assertFalse(foregroundWith("com.evrimex.func", ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED));
        // A process name with a suffix is a different name, so it does not count even at
        // foreground importance.
        assertFalse(foregroundWith("com.evrimex.func:remote", foreground));
        // A null context yields false rather than an exception.
        assertFalse(ForegroundChecker.isAppInForeground(null));
    }

    @Test
    public void postAndPostDelayedRunOnTheBackgroundThread() throws InterruptedException {
        // Index 0 holds the thread the posted task ran on, and index 1 the delayed task's thread.
        // The latches let the test thread wait for each task.
        Thread[] ran = new Thread[2];
        CountDownLatch posted = new CountDownLatch(1);
        CountDownLatch delayed = new CountDownLatch(1);
        // The delayed task is posted first. The later plain post must still run before it.
        HandlerExecutor.postDelayed(() -> {
            ran[1] = Thread.currentThread();
            delayed.countDown();
        }, 300);
        HandlerExecutor.post(() -> {
            ran[0] = Thread.currentThread();
            posted.countDown();
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        // The plain post must not run on the main thread.
        assertNotEquals(Looper.getMainLooper().getThread(), ran[0]);
        // Robolectric's clock stands still until it is moved on.
        ShadowSystemClock.advanceBy(Duration.ofMillis(299));
        // At 299 ms of 300 the delayed task must still be pending. The 200 ms real wait shows that
        // it does not run early.
        assertFalse(delayed.await(200, TimeUnit.MILLISECONDS));
        // One more millisecond reaches the 300 ms due time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(delayed.await(5, TimeUnit.SECONDS));
        // Both posts ran on the same background thread.
        assertEquals(ran[0], ran[1]);
    }
}
