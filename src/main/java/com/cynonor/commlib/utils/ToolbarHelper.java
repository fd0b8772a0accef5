/*
 * Searches a view tree, depth first, for a Toolbar and forwards title, colour and navigation calls
 * to the one it finds.
 */
package com.cynonor.commlib.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * Drives the first Toolbar found in a screen's content. A screen without one gets a detached
 * Toolbar, so the calls are harmless there.
 */
public class ToolbarHelper {
    private final Toolbar toolbar;

    public ToolbarHelper(View content) {
        Toolbar found = find(content);
        toolbar = found != null ? found : new Toolbar(content.getContext());
    }

    /**
     * The root is checked before its children, and children are searched in order, so the first
     * Toolbar met wins. A Toolbar nested inside the first child beats a direct Toolbar in the
     * second child.
     */
    private static Toolbar find(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    public void setTitle(CharSequence title, int color) {
        // The text is set before its colour, and each call replaces the earlier title.
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(color);
    }

    public void setBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    public void setNavigationIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        // The listener fires when the navigation icon is tapped, so it needs an icon from
        // setNavigationIcon to be reachable.
        toolbar.setNavigationOnClickListener(listener);
    }
}
