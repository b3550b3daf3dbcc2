/*
 * Forwards a tap on a content item to the controller's IFuncOperationClickListener. Function items
 * act as toggles read from MenuAdapter's shared switch map: one marked on is closed, and one
 * marked off is opened. Items of any other type are opened directly.
 */
package menu;

import android.view.View;
import android.widget.AdapterView;

import com.evrimex.func.bean.FuncType;
import com.evrimex.func.bean.FuncTypeItemBaseBean;

import java.util.HashMap;

/*
 * <p> Description: 功能点击监听器 </p>
 */
public final class FunctionItemClickListener implements AdapterView.OnItemClickListener {
    public final MenuDialog.MenuController panel;

    public FunctionItemClickListener(MenuDialog.MenuController panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FuncTypeItemBaseBean item = (FuncTypeItemBaseBean) parent.getItemAtPosition(position);
        String gameItemId = item.getGameItemId();
        // 已开启的功能项再次点击则关闭
        if (item.getType() == FuncType.FuncMenu) {
            HashMap<String, Boolean> switchStates = MenuAdapter.switchStates;
            // An id with no map entry, meaning no MenuAdapter registered it, is ignored.
            if (!switchStates.containsKey(gameItemId)) {
                return;
            }
            // The map is only read here, not updated.
            if (switchStates.get(gameItemId)) {
                panel.listener.closeFunction(gameItemId);
                return;
            }
        }
        panel.listener.openFunction(gameItemId, item.getType());
    }
}
