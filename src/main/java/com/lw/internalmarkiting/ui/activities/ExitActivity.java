/*
 * Exit screen whose three buttons are wired to this activity in initViews and handled in onClick;
 * only the quit and cancel buttons close it.
 */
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
        binding.viewRateUs.setOnClickListener(this);
        binding.viewCancel.setOnClickListener(this);
        binding.viewQuit.setOnClickListener(this);
    }
    public void onClick(View view) {
        Integer id;
        // A null view leaves id null, and onClick then returns without acting; ids other than the
        // three buttons are ignored the same way.
        if (view != null) {
            id = view.getId();
        }
        else id = null;
        if (id != null && id == R.id.viewRateUs) {
            // Rating does not finish the activity, so the exit screen stays open.
            AppUtils.rateApp(this.activity);
        } else if (id == null || id != R.id.viewCancel) {
            if (id == null) return;
            boolean isQuit = id == R.id.viewQuit;
            if (!isQuit) return;
            // The quit result is RESULT_OK, so the caller can tell quitting from cancelling.
            // Cancel finishes with the default result.
            if (isQuit) this.setResult(RESULT_OK);
            finish();
        }
        else finish();
    }
}
