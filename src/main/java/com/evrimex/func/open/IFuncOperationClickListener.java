/*
 * Passed by showBall to the menu controller; openFunction also receives the item type.
 */
package com.evrimex.func.open;

import com.evrimex.func.bean.FuncType;

/**
 * 功能点击监听器
 */
public interface IFuncOperationClickListener {

    void openFunction(String itemId, final FuncType type);
    void closeFunction(String itemId);

}
