/*
 * Dispatches category taps; the item at the tapped position is cast to FuncTypeBean, so the list's
 * adapter must hold those. Close ends the dialog and brings back the ball, while the function and
 * gold types switch the controller's content list.
 */
package menu;

import android.view.View;
import android.widget.AdapterView;

import ball.BallManager;

import com.evrimex.func.bean.FuncTypeBean;

public final class MenuTypeClickListener implements AdapterView.OnItemClickListener {
    public final MenuDialog.MenuController panel;
    public final MenuDialog dialog;

    public MenuTypeClickListener(MenuDialog.MenuController panel, MenuDialog dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FuncTypeBean item = (FuncTypeBean) parent.getItemAtPosition(position);

        // Types without a case are ignored.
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
