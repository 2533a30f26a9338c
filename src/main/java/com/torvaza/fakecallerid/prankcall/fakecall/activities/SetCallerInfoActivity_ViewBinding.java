/*
 * Assigns SetCallerInfoActivity's two image views, two text inputs and three clickable labels from
 * the layout. It throws IllegalStateException at bind time if any id is missing or has another
 * type.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

public class SetCallerInfoActivity_ViewBinding implements Unbinder {

    public SetCallerInfoActivity_ViewBinding(SetCallerInfoActivity target, View source) {
        target.callerImage = Utils.findRequiredViewAsType(source, R.id.callerImage, "field 'callerImage'", ImageView.class);
        target.callerImageDefault = Utils.findRequiredViewAsType(source, R.id.callerImageDefault, "field 'callerImageDefault'", ImageView.class);

        target.callerName = Utils.findRequiredViewAsType(source, R.id.callerName, "field 'callerName'", EditText.class);
        target.callerNumber = Utils.findRequiredViewAsType(source, R.id.callerNumber, "field 'callerNumber'", EditText.class);

        // saveButton is read from R.id.buttonSave, so the field and id names differ.
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'saveButton'", TextView.class);
        target.selectFromContacts = Utils.findRequiredViewAsType(source, R.id.selectFromContacts, "field 'selectFromContacts'", TextView.class);
        target.selectFromCharacters = Utils.findRequiredViewAsType(source, R.id.selectFromCharacters, "field 'selectFromCharacters'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
