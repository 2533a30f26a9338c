/*
 * Subclasses supply getLayoutId and may override initViews and initData. onCreate fills the
 * self-references and the binding before calling them, so both hooks can use activity, context and
 * binding. The static current tracks the front screen on create and resume. Permission results go
 * to PermissionRequest.onResult after the framework's own handling.
 */
package base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import permission.PermissionRequest;

/**
 * Base of every screen: sets the layout of getLayoutId() (with its binding, where a binding class
 * maps it), then runs initViews() and initData(). The self-reference fields are the screen itself.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends ActivityContext {
    /** The screen in front, which PermissionRequest asks. */
    public static BaseActivity<?> current;

    public BaseActivity<B> activity;
    public BaseActivity<B> activityContext;
    public BaseActivity<B> hostContext;
    public BaseActivity<B> baseContext;
    public BaseActivity<B> bindTarget;
    public Context context;
    public B binding;

    public abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every self-reference is set before the layout and the hooks run, because subclass code
        // in initViews reads them, for example ButterKnife.bind(activity).
        activity = activityContext = hostContext = baseContext = bindTarget = this;
        hostActivity = this;
        context = this;
        current = this;
        // The content view is set either way; binding is null for a layout that no binding mapper
        // maps.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on resume, so that after a return from another screen, permission results go
        // to the one in front.
        current = this;
    }

    /**
     * Shows "up" on the support action bar, where the screen has one.
     */
    public void initBaseViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest.onResult(requestCode, grantResults);
    }
}
