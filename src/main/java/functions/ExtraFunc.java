/*
 * Function interface that the core SDK looks its implementation up by; ADImplementCollection
 * registers ExtraFuncImpl under it.
 */
package functions;

public interface ExtraFunc {
}
