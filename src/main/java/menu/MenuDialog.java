/*
 * Builds the menu panel: a dialog with a given theme, plus a controller holding the lists and
 * their adapters. The controller filters the categories into a TypeAdapter that ends with a Close
 * entry. It swaps the shared content list between gold items and function items on request, adding
 * the header only for function items. Each content adapter is built on first request from the bean
 * passed then and reused afterward. menuList must be assigned before either show method runs,
 * since the controller does not create it.
 */
package menu;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.evrimex.func.bean.FuncGoldItemBean;
import com.evrimex.func.bean.FuncMenuItemBean;
import com.evrimex.func.bean.FuncType;
import com.evrimex.func.bean.FuncTypeBean;
import com.evrimex.func.bean.FuncTypeItemBaseBean;
import com.evrimex.func.open.IFuncOperationClickListener;
import com.evrimex.func.ui.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import screen.ScreenUtil;

/**
 * <p> Description: 悬浮窗对话框 </p>
 */
public final class MenuDialog extends Dialog {
    public MenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static final class MenuController {
        public final Context context;
        public final IFuncOperationClickListener listener;

        // UI 元素
        public HorizontalListView gridList;
        public ListView typeList;
        public ListView menuList;     // 功能内容列表

        // 适配器缓存
        public final TypeAdapter typeAdapter;      // 类型列表适配器
        public GoldAdapter goldAdapter;      // 金币内容适配器
        public MenuAdapter menuAdapter;      // 功能内容适配器

        public final View headerView;

        public MenuController(
                Context context,
                List<FuncTypeBean> funcTypeList,
                IFuncOperationClickListener listener
        ) {
            this.context = context;
            this.listener = listener;
            // Type data is fixed here; later changes to funcTypeList do not reach the adapter.
            this.typeAdapter = new TypeAdapter(context, buildTypeData(funcTypeList));

            // 初始化标题容器（仅初始化一次）
            headerView = createHeaderView();
        }

        public View createHeaderView() {
            return LayoutInflater.from(context).inflate(ScreenUtil.Holder.INSTANCE.getLayoutId("zy_func_menu_header"), null);
        }

        /**
         * Drops categories whose data is null or empty, then appends Close. For example, [A with 2
         * items, B empty, C null] gives [A, Close], and an empty input gives just [Close].
         */
        public static ArrayList<FuncTypeBean> buildTypeData(List<FuncTypeBean> funcTypeList) {
            ArrayList<FuncTypeBean> typeData = new ArrayList<>();
            for (FuncTypeBean typeBean : funcTypeList) {
                if (typeBean.getData() != null && !typeBean.getData().isEmpty()) {
                    typeData.add(typeBean);
                }
            }
            typeData.add(new FuncTypeBean("关闭", FuncType.Close));
            return typeData;
        }

        public void showGoldItems(FuncTypeBean bean) {
            // Built only on the first call; later calls reuse it whatever bean is passed.
            if (goldAdapter == null) {
                ArrayList<FuncGoldItemBean> funcGoldItemBeans = new ArrayList<>();
                for (FuncTypeItemBaseBean itemBaseBean : bean.getData()) {
                    if (itemBaseBean instanceof FuncGoldItemBean) {
                        funcGoldItemBeans.add((FuncGoldItemBean) itemBaseBean);
                    }
                }
                goldAdapter = new GoldAdapter(context, funcGoldItemBeans);
            }
            // The header belongs to the function list only, so it comes off before gold items
            // show.
            if (menuList.getHeaderViewsCount() != 0) {
                menuList.removeHeaderView(headerView);
            }
            goldAdapter.notifyDataSetInvalidated();
            menuList.setAdapter(goldAdapter);
        }

        public void showMenuItems(FuncTypeBean bean) {
            if (menuAdapter == null) {
                ArrayList<FuncMenuItemBean> funcMenuItemBeans = new ArrayList<>();
                for (FuncTypeItemBaseBean itemBaseBean : bean.getData()) {
                    if (itemBaseBean instanceof FuncMenuItemBean) {
                        funcMenuItemBeans.add((FuncMenuItemBean) itemBaseBean);
                    }
                }
                menuAdapter = new MenuAdapter(context, funcMenuItemBeans);
            }

            // Added at most once and not selectable, so taps on it are not treated as items; it
            // shifts item positions by one, which getItemAtPosition accounts for.
            if (menuList.getHeaderViewsCount() == 0) {
                menuList.addHeaderView(headerView, null, false);
            }
            menuList.setAdapter(menuAdapter);
            menuAdapter.notifyDataSetInvalidated();
        }
    }
}
