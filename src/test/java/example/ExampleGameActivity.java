/*
 * The example game: the part of a game that uses the library. It sets up the menu for its
 * orientation, registers a function tab and a gold tab with two items each, and shows the ball.
 * Its listener prints each call and reports every function switch as done at once.
 */
package example;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.evrimex.func.bean.FuncType;
import com.evrimex.func.open.FuncHelper;
import com.evrimex.func.open.IFuncOperationClickListener;

public class ExampleGameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncHelper helper = FuncHelper.get();
        helper.init(this, getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        helper.addFucType("Functions", FuncType.FuncMenu);
        helper.addFucType("Gold", FuncType.GoldCoin);
        helper.addMenuItem("God mode", "Takes no damage", "god");
        helper.addMenuItem("Speed up", "Moves twice as fast", "speed");
        helper.addGoldItem("100 gold", "gold100");
        helper.addGoldItem("500 gold", "gold500");
        helper.showBall(new IFuncOperationClickListener() {
            @Override
            public void openFunction(String itemId, FuncType type) {
                System.out.println("openFunction " + itemId + " " + type);
                if (type == FuncType.FuncMenu) {
                    helper.openFuncSuccess(itemId);
                }
            }

            @Override
            public void closeFunction(String itemId) {
                System.out.println("closeFunction " + itemId);
                helper.closeFuncSuccess(itemId);
            }
        });
    }
}
