/*
 * Starts the example game under Robolectric, the host of the Android code here, and prints the
 * views that its window manager holds. Run by the README's start command; not one of the tests.
 */
package example;

import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleGameRunner {
    @Test
    public void run() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
            System.out.println("window holds " + view.getClass().getName() + " at x=" + lp.x + " y=" + lp.y
                    + " size " + view.getWidth() + "x" + view.getHeight());
        }
    }
}
