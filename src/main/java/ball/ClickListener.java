/*
 * Callback that BallManager runs on a ball tap, before it hides the ball.
 */
package ball;

public interface ClickListener {
    void click();
}
