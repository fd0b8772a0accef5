/*
 * Classic pull-to-refresh header in which setPrimaryColor forwards to setAccentColor instead of
 * setting the background, and still returns the header for chaining. setSecondaryColor recolours
 * the inherited mLastUpdateText line.
 */
package com.common.widget.refresh.header;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Pull-to-refresh header: primary colour = title and arrow, secondary colour = the time line.
 * The background is set with setBackgroundColor.
 */
public class RefreshHeaderView extends ClassicsHeader {

    public RefreshHeaderView(Context context) {
        super(context);
    }

    @Override
    public ClassicsHeader setPrimaryColor(int color) {
        return setAccentColor(color);
    }

    public void setSecondaryColor(int color) {
        mLastUpdateText.setTextColor(color);
    }
}
