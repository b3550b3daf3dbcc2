/*
 * The FloatBallFunc implementation that ADImplementCollection registers.
 */
package impl;

import functions.FloatBallFunc;

public final class FloatBallFuncImpl implements FloatBallFunc {
}
