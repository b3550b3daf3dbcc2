/*
 * Feeds the function content list: each FuncMenuItemBean becomes a row with a title, a description
 * and an on or off switch icon. Switch states sit in a static map keyed by game item id, shared by
 * all instances and read by FunctionItemClickListener to choose between opening and closing.
 * Constructing an adapter registers each item's id as off unless it is already present, so
 * existing states survive a rebuild. Rows are recycled through a ViewHolder kept in the view tag.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrimex.func.bean.FuncMenuItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import screen.ScreenUtil;

public final class MenuAdapter extends BaseAdapter {
    public final Context context;
    public final List<FuncMenuItemBean> items;

    /**
     * Static, so it outlives any one adapter or dialog; HashMap is unsynchronized, and here it is
     * touched only during construction and binding.
     */
    public static final HashMap<String, Boolean> switchStates = new HashMap<>(); // 开关状态缓存

    public MenuAdapter(Context context, ArrayList<FuncMenuItemBean> items) {
        this.context = context;
        this.items = items;

        initSwitchStates();
    }

    public void initSwitchStates() {
        for (FuncMenuItemBean item : items) {
            // An existing entry is kept whatever its value, and duplicate ids among the items
            // share one entry.
            if (!switchStates.containsKey(item.getGameItemId())) {
                switchStates.put(item.getGameItemId(), false); // 默认关闭
            }
        }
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
            convertView = LayoutInflater.from(context).inflate(ScreenUtil.Holder.INSTANCE.getLayoutId("zy_func_adapter_menu_item"), parent, false);

            // 开关图标
            holder.switchIcon = convertView.findViewById(ScreenUtil.Holder.INSTANCE.getIdId("iv_menu_switch_icon"));
            // 标题
            holder.titleView = convertView.findViewById(ScreenUtil.Holder.INSTANCE.getIdId("tv_menu_title"));
            // 描述
            holder.descView = convertView.findViewById(ScreenUtil.Holder.INSTANCE.getIdId("tv_menu_desc"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FuncMenuItemBean item = items.get(position);
        ScreenUtil util = ScreenUtil.Holder.INSTANCE;
        // Boolean.TRUE.equals reads a missing or null entry as off instead of failing on unboxing;
        // the icon drawables are looked up by name on every bind.
        if (Boolean.TRUE.equals(switchStates.get(item.getGameItemId()))) {
            // 开
            holder.switchIcon.setImageResource(util.contextRef.get().getResources().getIdentifier("zy_func_switch_on", "drawable", util.contextRef.get().getPackageName()));
        } else {
            // 关
            holder.switchIcon.setImageResource(util.contextRef.get().getResources().getIdentifier("zy_func_switch_off", "drawable", util.contextRef.get().getPackageName()));
        }

        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDescription());

        return convertView;
    }

    public static final class ViewHolder {
        public ImageView switchIcon;
        public TextView titleView;
        public TextView descView;
    }
}
