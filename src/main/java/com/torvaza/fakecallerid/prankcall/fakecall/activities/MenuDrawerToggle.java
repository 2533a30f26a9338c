package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import base.ActivityContext;

/**
 * MainActivity.Menu creates a new instance on every menu tap, and only c is overridden here.
 */
public final class MenuDrawerToggle extends g.c_2 {

    public MenuDrawerToggle(ActivityContext context, DrawerLayout layout, Toolbar toolbar) {
        super(context, layout, toolbar);
    }

    @Override
    public final void c(View drawerView) {
        e(1.0f);
        if (e) {
            a.c(g_4);
        }
    }
}
