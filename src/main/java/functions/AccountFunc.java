/*
 * Function interface that the core SDK looks its implementation up by; ADImplementCollection
 * registers AccountFuncImpl under it.
 */
package functions;

public interface AccountFunc {
}
