/*
 * The menu through the example game as it joins the library: the ball in the window, the
 * dialog that a tap on it opens, the tabs, item taps reaching the game's listener, Close,
 * hideBall, and the ball under the finger.
 */
package com.evrimex.func.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import ball.BallManager;
import ball.FuncBallView;

import com.evrimex.func.bean.FuncGoldItemBean;
import com.evrimex.func.bean.FuncType;
import com.evrimex.func.bean.FuncTypeBean;
import com.evrimex.func.bean.FuncTypeItemBaseBean;
import com.evrimex.func.ui.HorizontalListView;

import example.ExampleGameActivity;

import menu.MenuAdapter;
import menu.MenuDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import screen.ScreenUtil;

/**
 * The positions and sizes checked here follow from the screen the tests assume: 320 px wide, 470
 * px high, density 1. They also follow from an 80 px ball that tucks 40 px past the edge.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncHelperTest {
    private final BallManager ballManager = BallManager.Holder.INSTANCE;

    /** The singletons outlive a test in Robolectric's sandbox; each test starts as a new process. */
    @Before
    public void freshProcess() throws Exception {
        // Nothing public empties FuncHelper's three collections, so reflection clears them. If one
        // of these fields is renamed, getDeclaredField throws, and every test fails in setup.
        for (String name : new String[]{"menuItemList", "goldItemList", "typeBeanMap"}) {
            Field field = FuncHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(FuncHelper.get());
            // Only typeBeanMap is treated as a Map. A field that is neither a Map nor a Collection
            // would throw ClassCastException here.
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                ((Collection<?>) value).clear();
            }
        }
        // Returns BallManager to an unshown state with no activity, window manager or view. Each
        // test's showBall then starts from nothing.
        ballManager.activityRef = null;
        ballManager.windowManager = null;
        ballManager.ballView = null;
        ballManager.shown = false;
        // The switch states are static. Without this clear, a "god" switch turned on in one test
        // would still be on in the next.
        MenuAdapter.switchStates.clear();
    }

    /**
     * Looks through every view in the process-wide window list. It returns true if any
     * FuncBallView is attached.
     */
    private static boolean ballInWindow() {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof FuncBallView) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Runs only the main-looper tasks that are due now. Delayed work such as the 4 s tuck
        // stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(Dialog dialog, String id) {
        // Finds a view by its id name through ScreenUtil. It returns null when the dialog's layout
        // lacks that view, as the landscape test relies on.
        return dialog.findViewById(ScreenUtil.Holder.INSTANCE.getIdId(id));
    }

    private static int drawable(String name) {
        ScreenUtil util = ScreenUtil.Holder.INSTANCE;
        // getIdentifier returns 0 for a drawable name that does not exist.
        return util.contextRef.get().getResources().getIdentifier(name, "drawable", util.contextRef.get().getPackageName());
    }

    private static int switchIcon(ListView list, int position) {
        ImageView icon = list.getChildAt(position).findViewById(ScreenUtil.Holder.INSTANCE.getIdId("iv_menu_switch_icon"));
        // Compares the resource the icon's drawable was made from, not its pixels. Child index
        // equals position here because all rows are on screen; on the function tab, child 0 is the
        // header.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void click(AdapterView<?> list, int position) {
        // Sends an item click with the row view at that position. idle then runs whatever the
        // click posted, such as showing or dismissing.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Raw coordinates equal x and y in this event. The ball's drag deltas are therefore just
        // the differences between the given points.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private Dialog tapBall() {
        // performClick goes straight to the click listener and skips the touch handling. idle lets
        // the dialog show.
        ballManager.ballView.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showBallPutsTheBallAtTheLeftEdge() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        assertTrue(ballInWindow());
        // The ball starts resting on the left edge, not tucked.
        assertEquals(0, ballManager.layoutParams.x);
        // (470 px - 25 dp at density 1) / 4
        assertEquals(111, ballManager.layoutParams.y);
        // The width comes from onMeasure, which forces ballSize.
        assertEquals(80, ballManager.ballView.getWidth());
    }

    @Test
    public void showBallWithoutTabsShowsNothing() {
        // A plain activity with one menu item but no tab registered, so showBall(null) must add no
        // ball.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FuncHelper.get().init(activity, true);
        FuncHelper.get().addMenuItem("God mode", "Takes no damage", "god");
        FuncHelper.get().showBall(null);
        assertFalse(ballInWindow());
    }

    @Test
    public void tapInPortraitOpensTheTabsInOneRow() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        Dialog dialog = tapBall();
        // The ball leaves the window while the dialog is open.
        assertFalse(ballInWindow());
        assertTrue(dialog.isShowing());
        // The width is 95% of the screen width, truncated: 320 × 0.95 = 304.
        assertEquals((int) (ScreenUtil.Holder.INSTANCE.getScreenWidth() * 0.95), dialog.getWindow().getAttributes().width);
        HorizontalListView tabs = find(dialog, "type_listview_hor");
        // Two tabs plus the appended Close give 3 columns, set by HorizontalListView.setAdapter.
        assertEquals(3, tabs.getNumColumns());
        assertEquals(FuncType.Close, ((FuncTypeBean) tabs.getItemAtPosition(2)).getType());
        ListView content = find(dialog, "content_listview");
        assertEquals(1, content.getHeaderViewsCount());
        // The header plus the two function items.
        assertEquals(3, content.getChildCount());
    }

    @Test
    public void portraitTabsKeepOneSpacerWhenTheRowIsRedrawn() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        HorizontalListView tabs = find(tapBall(), "type_listview_hor");
        ((BaseAdapter) tabs.getAdapter()).notifyDataSetChanged();
        // The adapter rebinds and the row lays out again with reused tab views. The spacer must
        // not be added a second time.
        tabs.requestLayout();
        idle();
        // Text and spacer, and the last tab text alone.
        assertEquals(2, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
        assertEquals(1, ((ViewGroup) tabs.getChildAt(2)).getChildCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void tapInLandscapeOpensTheTabsInAColumn() {
        // The land qualifier makes the orientation landscape, so init is told the game is not in
        // portrait.
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        Dialog dialog = tapBall();
        assertNull(find(dialog, "type_listview_hor"));
        ListView tabs = find(dialog, "type_listview");
        assertEquals(3, tabs.getCount());
        assertEquals(3, tabs.getChildCount());
        // The height is 90% of the screen height, truncated.
        assertEquals((int) (ScreenUtil.Holder.INSTANCE.getScreenHeight() * 0.9), dialog.getWindow().getAttributes().height);
    }

    @Test
    public void goldTabDropsTheHeaderAndFunctionTabBringsItBack() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        Dialog dialog = tapBall();
        HorizontalListView tabs = find(dialog, "type_listview_hor");
        ListView content = find(dialog, "content_listview");
        // The gold tab has no header, so position 0 is the first gold item.
        click(tabs, 1);
        assertEquals(0, content.getHeaderViewsCount());
        assertEquals("gold100", ((FuncGoldItemBean) content.getItemAtPosition(0)).getGameItemId());
        click(tabs, 0);
        assertEquals(1, content.getHeaderViewsCount());
    }

    @Test
    public void itemTapsReachTheListenerAndSuccessFlipsTheSwitch() {
        // The example listener prints each call, so stdout is captured. The finally block restores
        // it even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Robolectric.buildActivity(ExampleGameActivity.class).setup();
            Dialog dialog = tapBall();
            ListView content = find(dialog, "content_listview");
            assertEquals(drawable("zy_func_switch_off"), switchIcon(content, 1));
            // Position 1 is "god", after the header. The listener reports success at once, so the
            // switch turns on.
            click(content, 1);
            assertEquals(drawable("zy_func_switch_on"), switchIcon(content, 1));
            // The second tap on an open switch calls closeFunction, and the switch goes off again.
            click(content, 1);
            assertEquals(drawable("zy_func_switch_off"), switchIcon(content, 1));
            click(find(dialog, "type_listview_hor"), 1);
            // Without a header, position 1 on the gold tab is gold500. The listener reports
            // success only for FuncMenu items.
            click(content, 1);
        } finally {
            System.setOut(out);
        }
        // \R splits on any line break, so the comparison does not depend on the platform's line
        // separator.
        assertEquals(Arrays.asList("openFunction god FuncMenu", "closeFunction god", "openFunction gold500 GoldCoin"),
                Arrays.asList(printed.toString().trim().split("\\R")));
    }

    @Test
    public void successForAnUnknownIdIsIgnored() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        tapBall();
        FuncHelper.get().openFuncSuccess("nothing");
        // Success for an id the menu does not hold creates no switch state.
        assertFalse(MenuAdapter.switchStates.containsKey("nothing"));
    }

    @Test
    public void closeDismissesTheDialogAndBringsTheBallBack() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        Dialog dialog = tapBall();
        // Position 2 is the Close tab.
        click(find(dialog, "type_listview_hor"), 2);
        assertFalse(dialog.isShowing());
        assertTrue(ballInWindow());
    }

    @Test
    public void hideBallRemovesTheBallAndShowBallBringsItBack() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        FuncHelper.get().hideBall();
        assertFalse(ballInWindow());
        // Idling past the 4 s tuck delay leaves x at 0, so no tuck moved the hidden ball.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, ballManager.layoutParams.x);
        FuncHelper.get().showBall(null);
        assertTrue(ballInWindow());
    }

    @Test
    public void buildTypeDataDropsEmptyTabsAndEndsWithClose() {
        FuncTypeBean full = new FuncTypeBean("Functions", FuncType.FuncMenu);
        full.addItem(new FuncTypeItemBaseBean());
        FuncTypeBean empty = new FuncTypeBean("Gold", FuncType.GoldCoin);
        FuncTypeBean nothing = new FuncTypeBean("Gold", FuncType.GoldCoin);
        // One tab with no items, and one whose data is null. Both must be dropped.
        nothing.setData(null);
        List<FuncTypeBean> tabs = MenuDialog.MenuController.buildTypeData(Arrays.asList(full, empty, nothing));
        assertEquals(2, tabs.size());
        assertEquals(full, tabs.get(0));
        // Close is appended after the kept tab.
        assertEquals(FuncType.Close, tabs.get(1).getType());
    }

    @Test
    public void dragReleasedRightOfTheMiddleSnapsToTheRightEdgeThenTucks() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        FuncBallView ball = ballManager.ballView;
        touch(ball, MotionEvent.ACTION_DOWN, 10, 120);
        // Down at (10, 120) saved x 0 and y 111. The move gives dx 200 and dy 30, well past the
        // slop, so x = 200 and y = 111 + 30 = 141.
        touch(ball, MotionEvent.ACTION_MOVE, 210, 150);
        assertEquals(200, ballManager.layoutParams.x);
        assertEquals(141, ballManager.layoutParams.y);
        touch(ball, MotionEvent.ACTION_UP, 210, 150);
        // On release, 200 + 80 / 2 = 240 is not below the middle, 160, so the ball snaps right to
        // 320 − 80.
        assertEquals(320 - 80, ballManager.layoutParams.x);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After 4 s the delayed task tucks it 40 px past the right edge.
        assertEquals(320 - 80 + 40, ballManager.layoutParams.x);
        touch(ball, MotionEvent.ACTION_DOWN, 300, 150);
        // The next down untucks it. No up follows, so no dialog opens.
        assertEquals(320 - 80, ballManager.layoutParams.x);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelledDragSnapsAndTheNextTapStillOpensTheMenu() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        FuncBallView ball = ballManager.ballView;
        touch(ball, MotionEvent.ACTION_DOWN, 10, 120);
        // A 50 px move passes the slop, so the ball is dragged to x 50.
        touch(ball, MotionEvent.ACTION_MOVE, 60, 120);
        touch(ball, MotionEvent.ACTION_CANCEL, 60, 120);
        // Cancel snaps the ball left, since 50 + 40 = 90 < 160, with no click. The state returns
        // to VISIBLE.
        assertEquals(0, ballManager.layoutParams.x);
        assertNull(ShadowDialog.getLatestDialog());
        touch(ball, MotionEvent.ACTION_DOWN, 10, 120);
        // There is no move between down and up, so the state is not MOVING, and the up counts as a
        // tap.
        touch(ball, MotionEvent.ACTION_UP, 10, 120);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void restingBallTucksLeftAndATapOpensTheMenu() {
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The resting ball tucked 40 px past the left edge after 4 s.
        assertEquals(-40, ballManager.layoutParams.x);
        FuncBallView ball = ballManager.ballView;
        touch(ball, MotionEvent.ACTION_DOWN, 10, 120);
        // The up moved 1 px, but no move event came, so this is a tap.
        touch(ball, MotionEvent.ACTION_UP, 11, 121);
        idle();
        // The down untucked the ball before the click opened the menu.
        assertEquals(0, ballManager.layoutParams.x);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ballInWindow());
    }
}
