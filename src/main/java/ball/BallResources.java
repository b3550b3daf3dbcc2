/*
 * Holds the ball size and icon drawable id; the id lookup runs at class load, so ScreenUtil's
 * context must already be set.
 */
package ball;

import screen.ScreenUtil;

public final class BallResources {
    public static final int ballSize = 80;
    // How far the resting ball tucks past its edge: half the ball.
    public static final int edgeOffset = ballSize / 2;
    public static final int ballIconResId = ScreenUtil.Holder.INSTANCE.contextRef.get().getResources()
            .getIdentifier("zy_func_ball_icon", "drawable", ScreenUtil.Holder.INSTANCE.contextRef.get().getPackageName());
}
