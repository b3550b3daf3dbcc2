/*
 * Singleton helper that reads the screen size and resolves resource ids by name in the app's own
 * package, all through one stored context. contextRef must be set before any call.
 */
package screen;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * <p> Description: 工具类 </p>
 */
public final class ScreenUtil {
    public static final class Holder {
        public static final ScreenUtil INSTANCE = new ScreenUtil();
    }

    public WeakReference<Context> contextRef;

    /**
     * If the context or window service is missing, the exception is swallowed and 0 comes back,
     * because a new Point starts at (0, 0).
     */
    public int getScreenHeight() {
        Point screenWH = new Point();
        try {
            WindowManager wm = (WindowManager) contextRef.get().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(screenWH);
        } catch (Exception ignore) {
        }
        return screenWH.y;
    }

    /**
     * Returns 0 when the package has no id of that name.
     */
    public int getIdId(String id) {
        return contextRef.get().getResources().getIdentifier(id, "id", contextRef.get().getPackageName());
    }

    public int getScreenWidth() {
        Point screenWH = new Point();
        try {
            WindowManager wm = (WindowManager) contextRef.get().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(screenWH);
        } catch (Exception ignore) {
        }
        return screenWH.x;
    }

    public int getLayoutId(String layout) {
        return contextRef.get().getResources().getIdentifier(layout, "layout", contextRef.get().getPackageName());
    }
}
