/*
 * Two states of the floating ball: resting in view, or moving.
 */
package ball;

/**
 * <p> Description: 悬浮球状态枚举 </p>
 */
public enum State {
    VISIBLE,       // 球可见
    MOVING,        // 球正在移动
}
