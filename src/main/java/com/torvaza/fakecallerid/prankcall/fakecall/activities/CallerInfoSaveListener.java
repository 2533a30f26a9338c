/*
 * Validates the caller name field and, when it is filled, saves the name and number to CallerPrefs
 * and closes the activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.text.TextUtils;

import callbacks.VoidCallback;

import prefs.CallerPrefs;

public final class CallerInfoSaveListener implements VoidCallback {
    public final SetCallerInfoActivity activity;

    @Override
    public void onConfirm() {
        // Only an empty name is refused, since isEmpty checks length; a name of spaces passes, and
        // the number may be empty.
        if (TextUtils.isEmpty(activity.callerName.getText().toString())) {
            activity.callerName.setError("Enter caller name!");
            return;
        }
        CallerPrefs.setCallerName(activity.callerName.getText().toString());
        CallerPrefs.setCallerNumber(activity.callerNumber.getText().toString());
        activity.finish();
    }

    public CallerInfoSaveListener(SetCallerInfoActivity setCallerInfoActivity) {
        this.activity = setCallerInfoActivity;
    }
}
