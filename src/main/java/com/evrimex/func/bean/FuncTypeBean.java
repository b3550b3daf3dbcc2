/*
 * One tab of the function menu: its display text, its FuncType and the entries listed under it.
 * FuncHelper creates one per type in addFucType, and showBall swaps its list for the helper's
 * shared menu or gold list.
 */
package com.evrimex.func.bean;

import java.util.ArrayList;
import java.util.List;

public final class FuncTypeBean {

    // 类型名
    private String typeDisplayText;
    private FuncType type;

    // 该类型的具体数据
    // 数据样式有区别, 所以抽象一层
    private List<FuncTypeItemBaseBean> data;

    public FuncTypeBean(String typeDisplayText, FuncType type) {
        this.typeDisplayText = typeDisplayText;
        this.type = type;
        // Starts empty so addItem works before any setter; a Close tab keeps this list.
        this.data = new ArrayList<>();
    }

    public void addItem(FuncTypeItemBaseBean item) {
        this.data.add(item);
    }

    /**
     * @return 数据
     */
    public List<FuncTypeItemBaseBean> getData() {
        return data;
    }

    /**
     * @return 类型
     */
    public FuncType getType() {
        return type;
    }

    /**
     * @return 类型显示内容
     */
    public String getTypeDisplayText() {
        return typeDisplayText;
    }

    /**
     * Stores the caller's list itself, so later additions to it show up here; setDataList does the
     * same.
     */
    public void setData(List<FuncTypeItemBaseBean> data) {
        this.data = data;
    }

    public void setDataList(List<FuncTypeItemBaseBean> dataList) {
        this.data = dataList;
    }

    public void setType(FuncType type) {
        this.type = type;
    }

    public void setTypeDisplayText(String typeDisplayText) {
        this.typeDisplayText = typeDisplayText;
    }
}
