package com.lw.internalmarkiting.ui.activities;

import android.view.View;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import databinding.ExitBinding;
import utils.AppUtils;
import base.BaseActivity;

public   final class ExitActivity extends BaseActivity<ExitBinding> implements View.OnClickListener {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_exit;
    }

    @Override
    public final void initViews() {
        ((ExitBinding) binding).viewRateUs.setOnClickListener(this);
        ((ExitBinding) binding).viewCancel.setOnClickListener(this);
        ((ExitBinding) binding).viewQuit.setOnClickListener(this);
    }
    /**
     * Clicks from a null view or an unknown id are ignored. Rate Us leaves the activity open.
     */
    public void onClick(View p0) {
        Integer num;
        if (p0 != null) {
            num = p0.getId();
        }
        else num = null;
        if (num != null && num == R.id.viewRateUs) {
            AppUtils.rateApp(this.activity);
        } else if (num == null || num != R.id.viewCancel) {
            if (num == null) return;
            boolean z = num == R.id.viewQuit;
            if (!z) return;
            // The quit result is -1 (RESULT_OK), so the caller can tell quitting from cancelling.
            // Cancel finishes with the default result.
            if (z) this.setResult(-1);
            finish();
        }
        else finish();
    }
}
