/*
 * The ExtraFunc implementation that ADImplementCollection registers.
 */
package impl;

import functions.ExtraFunc;

public final class ExtraFuncImpl implements ExtraFunc {
}
