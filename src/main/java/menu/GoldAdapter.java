/*
 * Feeds the gold content list, one inflated row per FuncGoldItemBean showing its title. The title
 * view is found once per inflated row and kept in a ViewHolder set as the row's tag, so recycled
 * rows skip the lookup. Positions serve as item ids.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrimex.func.bean.FuncGoldItemBean;

import java.util.ArrayList;
import java.util.List;

import screen.ScreenUtil;

public final class GoldAdapter extends BaseAdapter {
    public final Context context;
    public final List<FuncGoldItemBean> items;

    /**
     * Stores the given list without copying it.
     */
    public GoldAdapter(Context context, ArrayList<FuncGoldItemBean> items) {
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

        // convertView is null when the list has no scrapped row to reuse, such as on first layout.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(ScreenUtil.Holder.INSTANCE.getLayoutId("zy_func_adapter_gold_item"), parent, false);

            // 标题视图
            holder.titleView = convertView.findViewById(ScreenUtil.Holder.INSTANCE.getIdId("tv_gold_title"));

            convertView.setTag(holder);
        } else {
            // The tag set at inflation makes this cast hold for recycled rows.
            holder = (ViewHolder) convertView.getTag();
        }

        FuncGoldItemBean item = items.get(position);
        holder.titleView.setText(item.getTitle());

        return convertView;
    }

    public static final class ViewHolder {
        public TextView titleView;
    }
}
