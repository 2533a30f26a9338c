package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.text.TextUtils;

import callbacks.VoidCallback;

import prefs.CallerPrefs;

/**
 * The name is required and the number may be empty. With an empty name, an error is shown and
 * nothing is saved or closed.
 */
public final class CallerInfoSaveListener implements VoidCallback {
    public final SetCallerInfoActivity activity;

    @Override
    public void onConfirm() {
        SetCallerInfoActivity screen = this.activity;
        if (TextUtils.isEmpty(screen.callerName.getText().toString())) {
            screen.callerName.setError("Enter caller name!");
            return;
        }
        CallerPrefs.setCallerName(screen.callerName.getText().toString());
        CallerPrefs.setCallerNumber(screen.callerNumber.getText().toString());
        screen.finish();
    }

    public CallerInfoSaveListener(SetCallerInfoActivity setCallerInfoActivity) {
        this.activity = setCallerInfoActivity;
    }
}
