/*
 * A plain FrameLayout that only forwards the inflation constructor, so it can be named in layout
 * XML; it adds no behaviour of its own.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the records screen's player panel.
 */
public class TouchLayout extends FrameLayout {
    public TouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
