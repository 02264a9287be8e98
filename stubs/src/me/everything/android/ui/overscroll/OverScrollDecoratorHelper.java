// Stand-in for OverScrollDecoratorHelper of the overscroll-decor library, whose served build takes
// androidx views. It covers the calls the project makes (a ScrollView, or a support-library
// RecyclerView with an orientation) by turning on the platform's own edge over-scroll effect.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /**
     * The platform effect shows at whichever edges the list scrolls towards, so the orientation
     * needs no handling of its own.
     */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
