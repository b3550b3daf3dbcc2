/*
 * Builds and shows the floating-ball function menu. Callers run init with the activity and
 * orientation, register tabs with addFucType and entries with addMenuItem or addGoldItem, then
 * call showBall. showBall attaches the entry lists to the tabs and makes a ball click open the
 * menu dialog. The dialog's controller is kept, so openFuncSuccess and closeFuncSuccess can flip a
 * switch state by game item id and redraw the list. hideBall detaches the ball's view, and the
 * shared instance is reached through get().
 */
package com.evrimex.func.open;

import ball.BallManager;
import ball.ClickListener;
import ball.FuncBallView;

import screen.ScreenUtil;

import menu.FunctionItemClickListener;
import menu.MenuAdapter;
import menu.MenuDialog;
import menu.MenuTypeClickListener;
import menu.MenuTypeItemClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.evrimex.func.bean.FuncGoldItemBean;
import com.evrimex.func.bean.FuncMenuItemBean;
import com.evrimex.func.bean.FuncType;
import com.evrimex.func.bean.FuncTypeBean;
import com.evrimex.func.bean.FuncTypeItemBaseBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能菜单
 */
public final class FuncHelper {

    /**
     * Weak so the helper does not keep the activity alive; set only by init and read when the
     * dialog opens.
     */
    private WeakReference<Activity> actRef;
    private List<FuncTypeItemBaseBean> menuItemList;
    private List<FuncTypeItemBaseBean> goldItemList;

    /**
     * LinkedHashMap keeps insertion order, which becomes the tab order; a type added twice keeps
     * its first position but holds its latest bean.
     */
    private Map<FuncType, FuncTypeBean> typeBeanMap;

    /**
     * Controller of the most recently opened dialog, used to redraw its menu list after a switch
     * changes.
     */
    private MenuDialog.MenuController menuController;

    private boolean isGameShu;

    public FuncHelper() {
        this.menuItemList = new ArrayList<>();
        this.goldItemList = new ArrayList<>();
        this.typeBeanMap = new LinkedHashMap<>();
    }

    public void addFucType(String typeDisplayText, FuncType type) {
        this.typeBeanMap.put(type, new FuncTypeBean(typeDisplayText, type));
    }

    public void addGoldItem(String title, String gameItemId) {
        this.goldItemList.add(FuncGoldItemBean.create(title, gameItemId));
    }

    public void addMenuItem(String title, String description, String gameItemId) {
        this.menuItemList.add(FuncMenuItemBean.create(title, description, gameItemId));
    }

    /**
     * 显示功能全菜单
     */
    private void showFuncTypeDialog(List<FuncTypeBean> list, IFuncOperationClickListener listener) {
        // init must have run first, since actRef is set only there.
        Context context = this.actRef.get();
        MenuDialog.MenuController controller = new MenuDialog.MenuController(context, list, listener);
        this.menuController = controller;
        ScreenUtil screenUtil = ScreenUtil.Holder.INSTANCE;
        // The style is looked up by name at run time; getIdentifier returns 0 if no such style
        // exists.
        MenuDialog mDialog = new MenuDialog(context, screenUtil.contextRef.get().getResources()
                .getIdentifier("zy_func_type_dialog_style", "style", screenUtil.contextRef.get().getPackageName()));

        View mView;
        // get() returns the singleton, so on that instance this reads the same flag as
        // this.isGameShu.
        if (get().isGameShu()) { // 竖屏用 水平列表
            mView = LayoutInflater.from(
                    context).inflate(screenUtil.getLayoutId("zy_func_type_dialog_port"), null);
            controller.gridList = mView.findViewById(screenUtil.getIdId("type_listview_hor"));
            controller.gridList.setOnItemClickListener(new MenuTypeItemClickListener(controller, mDialog));
            controller.gridList.setAdapter(controller.typeAdapter);
        } else { // 横屏用垂直列表
            mView = LayoutInflater.from(
                    context).inflate(screenUtil.getLayoutId("zy_func_type_dialog"), null);
            controller.typeList = mView.findViewById(screenUtil.getIdId("type_listview"));
            controller.typeList.setOnItemClickListener(new MenuTypeClickListener(controller, mDialog));
            controller.typeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            controller.typeList.setAdapter(controller.typeAdapter);
        }
        controller.menuList = mView
                .findViewById(screenUtil.getIdId("content_listview"));
        mDialog.setContentView(mView);

        // 默认第一个
        FuncTypeBean bean = controller.typeAdapter.items.get(0);

        // The first adapter item, the first tab in insertion order, is shown by default; showBall
        // wires this dialog up only with a non-empty tab list.
        controller.menuList.setOnItemClickListener(new FunctionItemClickListener(controller));
        controller.menuList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // A Close tab, or any other type, leaves the content list unfilled here.
        switch (bean.getType()) {
            case FuncMenu:
                controller.showMenuItems(bean);
                break;
            case GoldCoin:
                controller.showGoldItems(bean);
                break;
            default:
                break;
        }

        // Back presses and outside taps do not close the dialog; resize sets its size before it is
        // shown.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        this.resize(mDialog);
        mDialog.show();
    }

    public void closeFuncSuccess(String gameItemId) {

        // Only ids already in the shared switchStates map are updated, and other ids are
        // ignored; the list is redrawn only if a dialog has been opened.
        if (MenuAdapter.switchStates.containsKey(gameItemId)) { // 菜单开关
            MenuAdapter.switchStates.put(gameItemId, Boolean.FALSE);
            if (this.menuController != null && this.menuController.menuAdapter != null) {
                this.menuController.menuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 关闭浮窗
     */
    public void hideBall() {
        BallManager ballManager = BallManager.Holder.INSTANCE;
        // Does nothing when the ball is not showing; shown is cleared even when no view is
        // attached.
        if (ballManager.shown) {
            FuncBallView ballView = ballManager.ballView;
            if (ballView != null) {
                ballView.clearAnimation();
                // The pending callback is removed first so it cannot fire after the view leaves
                // the window.
                ballView.handler.removeCallbacks(ballView.delayedTask);
                try {
                    // A failed removal is swallowed so that the flag below is still reset.
                    ballView.windowManager.removeViewImmediate(ballView);
                } catch (Exception ignored) {
                    // 忽略移除失败
                }
            }
            ballManager.shown = false;
        }
    }

    public void init(Activity act, boolean isGameShu) {
        this.actRef = new WeakReference<>(act);
        this.isGameShu = isGameShu;
        ScreenUtil screenUtil = ScreenUtil.Holder.INSTANCE;
        screenUtil.contextRef = new WeakReference<>(act.getApplicationContext());

        BallManager ballManager = BallManager.Holder.INSTANCE;
        // The first activity passed in is kept; later init calls do not replace the ball's
        // activity or window manager.
        if (ballManager.activityRef == null) {
            ballManager.activityRef = new WeakReference<>(act);
        }
        if (ballManager.windowManager == null) {
            ballManager.windowManager = (WindowManager) ballManager.activityRef.get().getSystemService(Context.WINDOW_SERVICE);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        ballManager.layoutParams = params;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;
        params.windowAnimations = android.R.style.Animation_Translucent;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 悬浮球初始位置: 左上角, 纵向为 (屏高 - 25dp) 的四分之一
        int y = (screenUtil.getScreenHeight()
                - (int) (screenUtil.contextRef.get().getResources().getDisplayMetrics().density * 25.0F + 0.5F)) / 2 / 2;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        // Example: height 1920 px at density 3.0 gives 25 dp = 75 px, so y = (1920 - 75) / 2 / 2 =
        // 461 with integer division.
        params.y = y;
        params.alpha = 1.0F;
    }

    public void openFuncSuccess(String gameItemId) {

        // Same as closeFuncSuccess but sets the switch to true.
        if (MenuAdapter.switchStates.containsKey(gameItemId)) { // 菜单开关
            MenuAdapter.switchStates.put(gameItemId, Boolean.TRUE);
            if (this.menuController != null && this.menuController.menuAdapter != null) {
                this.menuController.menuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 生成悬浮球
     */
    public void showBall(final IFuncOperationClickListener listener) {
        final List<FuncTypeBean> data = new ArrayList<>();
        // With no registered tabs, the ball is not shown and no click handler is set.
        if (this.typeBeanMap.isEmpty()) return;

        for (Map.Entry<FuncType, FuncTypeBean> it : this.typeBeanMap.entrySet()) {
            FuncType type = it.getKey();

            FuncTypeBean bean = it.getValue();
            // The helper's lists are attached by reference, so items added later still appear; a
            // Close tab keeps its own list.
            if (type == FuncType.FuncMenu) {
                bean.setData(this.menuItemList);
            } else if (type == FuncType.GoldCoin) {
                bean.setData(this.goldItemList);
            }
            data.add(bean);
        }
        if (data.isEmpty()) return;

        // 菜单点击
        BallManager ballManager = BallManager.Holder.INSTANCE;
        // The handler captures this tab list and listener; each showBall call replaces it, and
        // every click builds a new dialog.
        ballManager.clickListener = new ClickListener() {
            @Override
            public void click() {
                showFuncTypeDialog(data, listener);
            }
        };
        ballManager.show();
    }

    /**
     * 单例
     */
    public static class SingleTon {
        /**
         * Created when SingleTon is first used, which happens through get().
         */
        private final static FuncHelper obj = new FuncHelper();

        private SingleTon() {
        }
    }

    public static FuncHelper get() {
        return SingleTon.obj;
    }

    public boolean isGameShu() {
        return this.isGameShu;
    }

    /**
     * Centres the dialog on a share of the screen: in portrait 95% of the width by 50% of the
     * height, otherwise 70% by 90%. For example, a width of 1080 gives 1026 in portrait. Does
     * nothing if the dialog has no window.
     */
    private void resize(Dialog mDialog) {
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lay = window.getAttributes();
            lay.gravity = Gravity.CENTER;
            if (this.isGameShu) {
                lay.width = (int) (ScreenUtil.Holder.INSTANCE.getScreenWidth() * 0.95);
                lay.height = (int) (ScreenUtil.Holder.INSTANCE.getScreenHeight() * 0.5);
            } else {
                lay.width = (int) (ScreenUtil.Holder.INSTANCE.getScreenWidth() * 0.7);
                lay.height = (int) (ScreenUtil.Holder.INSTANCE.getScreenHeight() * 0.9);
            }

            window.getCurrentFocus();
            window.setAttributes(lay);
        }
    }
}
