/*
 * Function-menu entry that adds a subtitle description to the base fields; create fills all three
 * strings and fixes the type to FuncMenu.
 */
package com.evrimex.func.bean;

/**
 * 菜单功能
 */
public final class FuncMenuItemBean extends FuncTypeItemBaseBean {

    private String description; // 子标题

    /**
     * FuncHelper.addMenuItem calls this and appends the result to its menu list.
     */
    public static FuncMenuItemBean create(String title, String description, String gameItemId) {
        FuncMenuItemBean bean = new FuncMenuItemBean();
        bean.setTitle(title);
        bean.setDescription(description);
        bean.setGameItemId(gameItemId);
        bean.setType(FuncType.FuncMenu);

        return bean;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
