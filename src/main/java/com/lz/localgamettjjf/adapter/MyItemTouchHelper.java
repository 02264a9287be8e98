package com.lz.localgamettjjf.adapter;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * This adds nothing to ItemTouchHelper; behavior comes from the Callback.
 */
public class MyItemTouchHelper extends ItemTouchHelper {
    /**
     * Creates an ItemTouchHelper that will work with the given Callback.
     *
     * @param callback The Callback which controls the behavior of this touch helper.
     */
    public MyItemTouchHelper(Callback callback) {
        super(callback);
    }
}
