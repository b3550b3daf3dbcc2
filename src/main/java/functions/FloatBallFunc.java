/*
 * Function interface that the core SDK looks its implementation up by; ADImplementCollection
 * registers FloatBallFuncImpl under it.
 */
package functions;

public interface FloatBallFunc {
}
