/*
 * Lets the user choose which incoming-call screen style to use. initViews binds the views, then
 * shows the style stored in CallerPrefs by setting its name and a single tick, then gives each of
 * the nine previews its own click listener. selectScreen redraws that state from a style key, so
 * the view fields must be bound before it runs. Back and up both leave through AdManager.showAd
 * with a closing callback, while inf_back closes at once.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners.AdExitCallback;
import listeners.SetCallScreenMiui9ClickListener;
import listeners.SetCallScreenMiui10ClickListener;
import listeners.SetCallScreenOppoClickListener;
import app.listeners.SetCallScreenPieClickListener;
import app.listeners.SetCallScreenS8ClickListener;
import listeners.SetCallScreenS9ClickListener;
import listeners.SetCallScreenS10ClickListener;

import listeners.SetCallScreenA50ClickListener;

import com.lw.internalmarkiting.ads.AdManager;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import prefs.CallerPrefs;

import base.BaseActivity;

public class SetCallScreenActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Tappable previews, one per style, assigned by SetCallScreenActivity_ViewBinding. A field
     * name does not always match its layout id: oreoScreen is read from R.id.oreo.
     */
    ImageView pieScreen, oreoScreen, s8Screen,xiaomi_miui_10,s9Screen, s10Screen,a50_70_80, oppo, xiaomi_miui_9;
    TextView toolbar, selectedScreenTxt;
    /**
     * Check marks over the previews. selectScreen keeps at most one VISIBLE and the rest
     * INVISIBLE, which hides them but keeps their space, so the previews do not shift.
     */
    ImageView oreoTick, pieTick, s8Tick, s9Tick, s10Tick,  oppoTick, a50_70_80Tick, xiaomi_miui_9Tick, xiaomi_miui_10Tick;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_call_screen;
    }

    @Override
    public final void initViews() {
        // Must run first. The view fields stay null until the binding assigns them, and both
        // selectScreen and the setOnClickListener calls below dereference them.
        ButterKnife.bind(activity);
        // Draws the stored choice before any tap. A key with no matching case leaves the label and
        // ticks as the layout defines them.
        selectScreen(CallerPrefs.getCallScreen());
        // Each preview gets its own listener object holding this activity. What a tap does is
        // decided by that listener, not by this class.
        oreoScreen.setOnClickListener(new ActionClickListener(this, 1));
        pieScreen.setOnClickListener(new SetCallScreenPieClickListener(this));
        s8Screen.setOnClickListener(new SetCallScreenS8ClickListener(this));
        s9Screen.setOnClickListener(new SetCallScreenS9ClickListener(this));
        s10Screen.setOnClickListener(new SetCallScreenS10ClickListener(this));
        a50_70_80.setOnClickListener(new SetCallScreenA50ClickListener(1, this));
        oppo.setOnClickListener(new SetCallScreenOppoClickListener(this));
        xiaomi_miui_9.setOnClickListener(new SetCallScreenMiui9ClickListener(this));
        xiaomi_miui_10.setOnClickListener(new SetCallScreenMiui10ClickListener(this, 1));
    }



    // Shows the name of the stored screen style and ticks only its preview
    public final void selectScreen(String selectedScreen) {
        // A switch on a String calls its hashCode, so a null key throws NullPointerException. A
        // key outside the nine cases matches nothing and no view is touched. Keys compare exactly,
        // so "S9" does not match "s9".
        switch (selectedScreen) {
            // Every case follows one pattern: set the label, then set all nine ticks, with only
            // the matching one VISIBLE. For example, a stored "s9" shows R.string.screenS9 and
            // leaves s9Tick as the only visible tick. A new style needs its tick added to every
            // case, or an old tick could stay visible beside it.
            case "oreo":
                selectedScreenTxt.setText(R.string.screenOreo);
                oreoTick.setVisibility(View.VISIBLE);
                pieTick.setVisibility(View.INVISIBLE);
                s8Tick.setVisibility(View.INVISIBLE);
                s9Tick.setVisibility(View.INVISIBLE);
                s10Tick.setVisibility(View.INVISIBLE);
                oppoTick.setVisibility(View.INVISIBLE);
                a50_70_80Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_9Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_10Tick.setVisibility(View.INVISIBLE);
                break;

            case "pie":
                selectedScreenTxt.setText(R.string.screenPie);
                oreoTick.setVisibility(View.INVISIBLE);
                pieTick.setVisibility(View.VISIBLE);
                s8Tick.setVisibility(View.INVISIBLE);
                s9Tick.setVisibility(View.INVISIBLE);
                s10Tick.setVisibility(View.INVISIBLE);
                oppoTick.setVisibility(View.INVISIBLE);
                a50_70_80Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_9Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_10Tick.setVisibility(View.INVISIBLE);
                break;

            case "s8":
                selectedScreenTxt.setText(R.string.screenS8);
                oreoTick.setVisibility(View.INVISIBLE);
                pieTick.setVisibility(View.INVISIBLE);
                s8Tick.setVisibility(View.VISIBLE);
                s9Tick.setVisibility(View.INVISIBLE);
                s10Tick.setVisibility(View.INVISIBLE);
                oppoTick.setVisibility(View.INVISIBLE);
                a50_70_80Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_9Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_10Tick.setVisibility(View.INVISIBLE);
                break;

            case "s9":
                selectedScreenTxt.setText(R.string.screenS9);
                oreoTick.setVisibility(View.INVISIBLE);
                pieTick.setVisibility(View.INVISIBLE);
                s8Tick.setVisibility(View.INVISIBLE);
                s9Tick.setVisibility(View.VISIBLE);
                s10Tick.setVisibility(View.INVISIBLE);
                oppoTick.setVisibility(View.INVISIBLE);
                a50_70_80Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_9Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_10Tick.setVisibility(View.INVISIBLE);
                break;

            case "s10":
                selectedScreenTxt.setText(R.string.screenS10);
                oreoTick.setVisibility(View.INVISIBLE);
                pieTick.setVisibility(View.INVISIBLE);
                s8Tick.setVisibility(View.INVISIBLE);
                s9Tick.setVisibility(View.INVISIBLE);
                s10Tick.setVisibility(View.VISIBLE);
                oppoTick.setVisibility(View.INVISIBLE);
                a50_70_80Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_9Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_10Tick.setVisibility(View.INVISIBLE);
                break;

            case "oppo":
                // This label id does not follow the screenX pattern of the cases above; it reads
                // R.string.oppo.
                selectedScreenTxt.setText(R.string.oppo);
                oreoTick.setVisibility(View.INVISIBLE);
                pieTick.setVisibility(View.INVISIBLE);
                s8Tick.setVisibility(View.INVISIBLE);
                s9Tick.setVisibility(View.INVISIBLE);
                s10Tick.setVisibility(View.INVISIBLE);
                oppoTick.setVisibility(View.VISIBLE);
                a50_70_80Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_9Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_10Tick.setVisibility(View.INVISIBLE);
                break;

            case "a50_70_80":
                selectedScreenTxt.setText(R.string.screen_a50_70_80);
                oreoTick.setVisibility(View.INVISIBLE);
                pieTick.setVisibility(View.INVISIBLE);
                s8Tick.setVisibility(View.INVISIBLE);
                s9Tick.setVisibility(View.INVISIBLE);
                s10Tick.setVisibility(View.INVISIBLE);
                oppoTick.setVisibility(View.INVISIBLE);
                a50_70_80Tick.setVisibility(View.VISIBLE);
                xiaomi_miui_9Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_10Tick.setVisibility(View.INVISIBLE);

                break;

            case "xiaomi_miui_9":
                selectedScreenTxt.setText(R.string.xiaimi_miui_9);
                oreoTick.setVisibility(View.INVISIBLE);
                pieTick.setVisibility(View.INVISIBLE);
                s8Tick.setVisibility(View.INVISIBLE);
                s9Tick.setVisibility(View.INVISIBLE);
                s10Tick.setVisibility(View.INVISIBLE);
                oppoTick.setVisibility(View.INVISIBLE);
                a50_70_80Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_9Tick.setVisibility(View.VISIBLE);
                xiaomi_miui_10Tick.setVisibility(View.INVISIBLE);

                break;

            case "xiaomi_miui_10":
                selectedScreenTxt.setText(R.string.xiaomi_miui_10);
                oreoTick.setVisibility(View.INVISIBLE);
                pieTick.setVisibility(View.INVISIBLE);
                s8Tick.setVisibility(View.INVISIBLE);
                s9Tick.setVisibility(View.INVISIBLE);
                s10Tick.setVisibility(View.INVISIBLE);
                oppoTick.setVisibility(View.INVISIBLE);
                a50_70_80Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_9Tick.setVisibility(View.INVISIBLE);
                xiaomi_miui_10Tick.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Closes straight away without going through AdManager, unlike the back and up handlers. Its
     * single View parameter is the signature Android needs for a handler named in a layout's
     * onClick attribute.
     */
    public void inf_back(View view) {
        finish();
    }


    @Override
    public final boolean onSupportNavigateUp() {
        // finish is passed as the callback, so the activity closes only when AdManager invokes it,
        // not on this line.
        AdManager.showAd(activity, this::finish);
        // super is not called, so the default up navigation does not run; true reports the event
        // as handled.
        return true;
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the system does not finish the activity here.
        // Leaving depends on AdManager invoking the AdExitCallback built from this activity.
        AdManager.showAd(activity, new AdExitCallback(this, 1));
    }
}
