/*
 * Fields shared by every menu entry: title, game item id and FuncType, which the subclasses'
 * create methods set and FuncHelper's dialog switches on.
 */
package com.evrimex.func.bean;

/**
 * 每种类型中菜单子项的基类
 */
public class FuncTypeItemBaseBean {

    protected String title;

    protected String gameItemId;

    protected FuncType type;

    public String getGameItemId() {
        return this.gameItemId;
    }

    public String getTitle() {
        return this.title;
    }

    public FuncType getType() {
        return this.type;
    }

    public void setGameItemId(String gameItemId) {
        this.gameItemId = gameItemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(FuncType type) {
        this.type = type;
    }
}
