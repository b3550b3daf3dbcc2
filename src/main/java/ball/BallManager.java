/*
 * Shows one floating ball through a shared singleton and hides it after a tap is passed to the
 * click listener. show() builds the view lazily, adds it to the window and posts the view's
 * delayed task 4 s later. A handled click cancels that task and removes the view, so show() can
 * add it again.
 */
package ball;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * <p> Description: 悬浮球管理类 </p>
 */
public final class BallManager {
    public static final class Holder {
        public static final BallManager INSTANCE = new BallManager();
    }

    public ClickListener clickListener;

    public boolean shown;

    public WeakReference<Activity> activityRef;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public FuncBallView ballView;

    public void show() {
        if (!shown) {
            if (ballView == null) {
                // activityRef, windowManager and layoutParams must be set before the first show();
                // they are handed to the view only here.
                ballView = new FuncBallView(activityRef.get(), BallResources.ballIconResId);
                ballView.setBallSide(Side.LEFT);
                ballView.windowManager = windowManager;
                ballView.layoutParams = layoutParams;
                ballView.setClickListener(this::handleClick);
            }
            // 添加悬浮球并延时 4 秒执行任务
            try {
                ballView.windowManager.addView(ballView, ballView.layoutParams);
                shown = true;
                ballView.handler.postDelayed(ballView.delayedTask, 4000L);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 处理点击事件
     */
    private void handleClick() {
        // With no listener set, a tap does nothing and the ball stays on screen.
        if (clickListener != null) {
            clickListener.click();
            if (shown) {
                if (ballView != null) {
                    ballView.clearAnimation();
                    ballView.handler.removeCallbacks(ballView.delayedTask);
                    try {
                        ballView.windowManager.removeViewImmediate(ballView);
                    } catch (Exception ignore) {
                    }
                }
                shown = false;
            }
        }
    }
}
