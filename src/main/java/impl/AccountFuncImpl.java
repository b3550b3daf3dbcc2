/*
 * The AccountFunc implementation that ADImplementCollection registers.
 */
package impl;

import functions.AccountFunc;

public final class AccountFuncImpl implements AccountFunc {
}
