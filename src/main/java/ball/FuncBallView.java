/*
 * The floating ball: the ball icon, ballSize px square, that BallManager adds to the activity's
 * window. A tap runs the click listener. A drag past the touch slop moves the ball with the finger
 * (State.MOVING) and, on release or when the system cancels the gesture, snaps it to the nearer Side
 * and posts delayedTask 4 s later.
 * delayedTask tucks the ball edgeOffset past its side, and the next touch brings it back.
 */
package ball;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import screen.ScreenUtil;

public final class FuncBallView extends ImageView {
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable delayedTask = () -> moveToSide(BallResources.edgeOffset);

    private final int touchSlop;
    private Side side = Side.LEFT;
    private State state = State.VISIBLE;
    private boolean tucked;
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;

    public FuncBallView(Context context, int iconResId) {
        super(context);
        setImageResource(iconResId);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBallSide(Side side) {
        this.side = side;
    }

    public void setClickListener(ClickListener listener) {
        setOnClickListener(v -> listener.click());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(BallResources.ballSize, BallResources.ballSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(delayedTask);
                if (tucked) {
                    moveToSide(0);
                }
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = layoutParams.x;
                downY = layoutParams.y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (state != State.MOVING && Math.hypot(dx, dy) > touchSlop) {
                    state = State.MOVING;
                }
                if (state == State.MOVING) {
                    layoutParams.x = downX + (int) dx;
                    layoutParams.y = downY + (int) dy;
                    windowManager.updateViewLayout(this, layoutParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state != State.MOVING) {
                    performClick();
                    break;
                }
                // An up after a move ends the drag as a cancelled gesture does: no click.
            case MotionEvent.ACTION_CANCEL:
                int middle = ScreenUtil.Holder.INSTANCE.getScreenWidth() / 2;
                side = layoutParams.x + BallResources.ballSize / 2 < middle ? Side.LEFT : Side.RIGHT;
                moveToSide(0);
                state = State.VISIBLE;
                handler.postDelayed(delayedTask, 4000L);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Puts the ball against its side, overhang px past the screen's edge; 0 rests it on the edge.
     */
    private void moveToSide(int overhang) {
        int screenWidth = ScreenUtil.Holder.INSTANCE.getScreenWidth();
        layoutParams.x = side == Side.LEFT ? -overhang : screenWidth - BallResources.ballSize + overhang;
        windowManager.updateViewLayout(this, layoutParams);
        tucked = overhang != 0;
    }
}
