/*
 * Gold-coin menu entry; create sets title and game item id and fixes the type to GoldCoin.
 */
package com.evrimex.func.bean;

/**
 * 金币功能
 */
public final class FuncGoldItemBean extends FuncTypeItemBaseBean {

    public static FuncGoldItemBean create(String title, String gameItemId) {
        FuncGoldItemBean bean = new FuncGoldItemBean();
        bean.setTitle(title);
        bean.setGameItemId(gameItemId);
        bean.setType(FuncType.GoldCoin);

        return bean;
    }
}
