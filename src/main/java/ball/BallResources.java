/*
 * Holds the ball size and icon drawable id; the id lookup runs at class load, so ScreenUtil's
 * context must already be set.
 */
package ball;

import screen.ScreenUtil;

public final class BallResources {
    public static final int ballSize = 80;
    public static final int ballIconResId = ScreenUtil.Holder.INSTANCE.contextRef.get().getResources()
            .getIdentifier("zy_func_ball_icon", "drawable", ScreenUtil.Holder.INSTANCE.contextRef.get().getPackageName());
}
