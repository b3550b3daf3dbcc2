/*
 * The portrait menu's tab row: a grid with one column for each item of its adapter, so that all
 * tabs stand in one row.
 */
package com.evrimex.func.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

public final class HorizontalListView extends GridView {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        setNumColumns(adapter == null ? 1 : adapter.getCount());
    }
}
