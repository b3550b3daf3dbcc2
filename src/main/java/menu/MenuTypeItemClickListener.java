/*
 * Reacts to a tap in the category list according to the tapped FuncTypeBean's type. Close
 * dismisses the dialog and shows the floating ball again through BallManager. FuncMenu and
 * GoldCoin make the controller show that category's content.
 */
package menu;

import android.view.View;
import android.widget.AdapterView;

import ball.BallManager;

import com.evrimex.func.bean.FuncTypeBean;

public final class MenuTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final MenuDialog.MenuController panel;
    public final MenuDialog dialog;

    public MenuTypeItemClickListener(MenuDialog.MenuController panel, MenuDialog dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FuncTypeBean item = (FuncTypeBean) parent.getItemAtPosition(position);

        // Any other type falls through and nothing happens.
        switch (item.getType()) {
            case Close:
                dialog.dismiss();
                BallManager.Holder.INSTANCE.show();
                break;
            case FuncMenu:
                panel.showMenuItems(item);
                break;
            case GoldCoin:
                panel.showGoldItems(item);
                break;
        }
    }
}
