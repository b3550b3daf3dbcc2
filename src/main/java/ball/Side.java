/*
 * Names the screen edge the floating ball is placed against.
 */
package ball;

/**
 * <p> Description: 悬浮球位置枚举 </p>
 */
public enum Side {
    LEFT,     // 左侧边
    RIGHT;     // 右侧边
}
