/*
 * Feeds the category list of the menu, one inflated item per FuncTypeBean showing its display
 * text. Each item's text view is looked up once and kept in a holder stored as the view's tag, so
 * recycled views skip the lookup. In portrait, a transparent 12dp spacer is appended to the item
 * at every position but the last, opening a gap on its right.
 */
package menu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrimex.func.bean.FuncTypeBean;

import java.util.ArrayList;
import java.util.List;

import screen.ScreenUtil;

public final class TypeAdapter extends BaseAdapter {
    public final Context context;
    public final List<FuncTypeBean> items;

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public TypeAdapter(Context context, ArrayList<FuncTypeBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(ScreenUtil.Holder.INSTANCE.getLayoutId("zy_func_adapter_type_item"), parent, false);

            // 标题视图
            holder.titleView = convertView.findViewById(ScreenUtil.Holder.INSTANCE.getIdId("tv_func_type"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ScreenUtil util = ScreenUtil.Holder.INSTANCE;

        // 竖屏模式下才添加边距
        boolean isPortrait = util.contextRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // A recycled item drops the spacer of its last bind, so it carries at most one.
        if (holder.spacerView != null) {
            ((LinearLayout) convertView).removeView(holder.spacerView);
            holder.spacerView = null;
        }
        // The last item gets no spacer, so none trails the row; with 4 items, positions 0 to 2 get
        // one.
        if (isPortrait && position < items.size() - 1) {
            View spacer = new View(context);
            // 12dp in pixels, rounded: density 2.0 gives (int)(24 + 0.5) = 24, and density 1.5
            // gives (int)(18 + 0.5) = 18.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (12 * util.contextRef.get().getResources().getDisplayMetrics().density + 0.5f), LinearLayout.LayoutParams.MATCH_PARENT);
            spacer.setLayoutParams(params);
            // The cast below needs the item layout's root to be a LinearLayout.
            spacer.setBackgroundColor(Color.TRANSPARENT);
            ((LinearLayout) convertView).addView(spacer); // 添加为右侧间距
            holder.spacerView = spacer;
        }

        holder.titleView.setText(items.get(position).getTypeDisplayText());

        return convertView;
    }

    public static final class ViewHolder {
        public TextView titleView;
        public View spacerView;
    }
}
