/*
 * Connects SetCallScreenActivity's view fields to the inflated layout. The constructor looks up
 * each id in the given root view and stores the result straight into the target's package-visible
 * fields, so the activity can use them once this constructor returns.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

public class SetCallScreenActivity_ViewBinding implements Unbinder {

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException, quoting the given field
     * description, when an id is missing from source or the view has another type. A layout edit
     * that drops or retypes any of these twenty views therefore fails at bind time rather than at
     * first use. Each assignment is independent, so their order does not matter.
     */
    public SetCallScreenActivity_ViewBinding(SetCallScreenActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TextView.class);
        // Preview fields and ids are named differently, for example oreoScreen and R.id.oreo, or
        // s8Screen and R.id.s8. Renaming one leaves the other unchanged.
        target.oreoScreen = Utils.findRequiredViewAsType(source, R.id.oreo, "field 'oreoScreen'", ImageView.class);
        target.pieScreen = Utils.findRequiredViewAsType(source, R.id.pie, "field 'pieScreen'", ImageView.class);
        target.s8Screen = Utils.findRequiredViewAsType(source, R.id.s8, "field 's8Screen'", ImageView.class);
        target.s9Screen = Utils.findRequiredViewAsType(source, R.id.s9, "field 's9Screen'", ImageView.class);
        target.s10Screen = Utils.findRequiredViewAsType(source, R.id.s10, "field 's10Screen'", ImageView.class);
        target.a50_70_80 = Utils.findRequiredViewAsType(source, R.id.a50_70_80, "field 'a50_70_80'", ImageView.class);
        target.oppo = Utils.findRequiredViewAsType(source, R.id.oppo, "field 'oppo'", ImageView.class);
        target.xiaomi_miui_9 = Utils.findRequiredViewAsType(source, R.id.xiaomi_miui_9, "field 'xiaomi_miui_9'", ImageView.class);
        target.xiaomi_miui_10 = Utils.findRequiredViewAsType(source, R.id.xiaomi_miui_10, "field 'xiaomi_miui_10'", ImageView.class);
        target.selectedScreenTxt = Utils.findRequiredViewAsType(source, R.id.selectedScreenTxt, "field 'selectedScreenTxt'", TextView.class);
        target.oreoTick = Utils.findRequiredViewAsType(source, R.id.oreoTick, "field 'oreoTick'", ImageView.class);
        target.pieTick = Utils.findRequiredViewAsType(source, R.id.pieTick, "field 'pieTick'", ImageView.class);
        target.s8Tick = Utils.findRequiredViewAsType(source, R.id.s8Tick, "field 's8Tick'", ImageView.class);
        target.s9Tick = Utils.findRequiredViewAsType(source, R.id.s9Tick, "field 's9Tick'", ImageView.class);
        target.s10Tick = Utils.findRequiredViewAsType(source, R.id.s10Tick, "field 's10Tick'", ImageView.class);
        target.oppoTick = Utils.findRequiredViewAsType(source, R.id.oppoTick, "field 'oppoTick'", ImageView.class);
        target.xiaomi_miui_9Tick = Utils.findRequiredViewAsType(source, R.id.xiaomi_miui_9Tick, "field 'xiaomi_miui_9Tick'", ImageView.class);
        target.xiaomi_miui_10Tick = Utils.findRequiredViewAsType(source, R.id.xiaomi_miui_10Tick, "field 'xiaomi_miui_10Tick'", ImageView.class);
        target.a50_70_80Tick = Utils.findRequiredViewAsType(source, R.id.a50_70_80Tick, "field 'a50_70_80Tick'", ImageView.class);
    }

    @Override
    public void unbind() {
    }

}
