/*
 * Fills SettingsActivity's nine bound fields from the source view: the toolbar, the two clickable
 * rows, and each row's icon, label and checkbox. Each lookup throws if its id is missing or the
 * view is of another type. The quoted string only names the field in that error message.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        // Here the toolbar must be a Toolbar, since SettingsActivity passes it to
        // setSupportActionBar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.shakeMobile = Utils.findRequiredViewAsType(source, R.id.shakeMobile, "field 'shakeMobile'", ConstraintLayout.class);
        // The field name and the id differ: vibrate_layout is found by R.id.vibrateOnCall.
        target.vibrate_layout = Utils.findRequiredViewAsType(source, R.id.vibrateOnCall, "field 'vibrate_layout'", ConstraintLayout.class);
        target.shakeImageView = Utils.findRequiredViewAsType(source, R.id.shakeImageView, "field 'shakeImageView'", ImageView.class);
        target.vibrateImageView = Utils.findRequiredViewAsType(source, R.id.vibrateImageView, "field 'vibrateImageView'", ImageView.class);
        target.shakeTextView = Utils.findRequiredViewAsType(source, R.id.shakeTextView, "field 'shakeTextView'", TextView.class);
        target.vibrateTextView = Utils.findRequiredViewAsType(source, R.id.vibrateTextView, "field 'vibrateTextView'", TextView.class);
        target.vibrateTick = Utils.findRequiredViewAsType(source, R.id.vibrateTick, "field 'vibrateTick'", CheckBox.class);
        target.shakeTick = Utils.findRequiredViewAsType(source, R.id.shakeTick, "field 'shakeTick'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }


}
