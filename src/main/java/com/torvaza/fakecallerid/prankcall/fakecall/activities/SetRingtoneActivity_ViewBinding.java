/*
 * Binds SetRingtoneActivity's toolbar and its two ringtone rows from the source view by id.
 * findRequiredViewAsType throws if a view is missing or of another type, so the layout must hold
 * all three ids.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

public class SetRingtoneActivity_ViewBinding implements Unbinder {
    public SetRingtoneActivity_ViewBinding(SetRingtoneActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TextView.class);
        target.selectRingtone = Utils.findRequiredViewAsType(source, R.id.selectRingtone, "field 'selectRingtone'", LinearLayout.class);
        target.defaultRingtone = Utils.findRequiredViewAsType(source, R.id.defaultRingtone, "field 'defaultRingtone'", LinearLayout.class);
    }

    /**
     * The bound fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }


}
