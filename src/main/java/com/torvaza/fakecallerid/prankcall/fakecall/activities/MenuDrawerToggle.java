/*
 * Drawer toggle that ties the given DrawerLayout and Toolbar together and gives the base class the
 * string resources for the open and close descriptions.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import base.ActivityContext;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

/**
 * MainActivity.Menu creates a new instance on every menu tap, and only onDrawerOpened is overridden
 * here.
 */
public final class MenuDrawerToggle extends ActionBarDrawerToggle {

    public MenuDrawerToggle(ActivityContext context, DrawerLayout layout, Toolbar toolbar) {
        super(context, layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    /**
     * Only calls the base class, so opening the drawer behaves exactly as in
     * ActionBarDrawerToggle.
     */
    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }
}
