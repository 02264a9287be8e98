/*
 * Sets, on every frame, the transparency of a stacked card's content and of its two swipe hint
 * icons from the card's page position. Each call first resets the icons to the minimum alpha and
 * the content to the maximum, so only a card whose position lies in (-1, 0] is faded. Which icon
 * shows depends on whether the card is leaving on the left.
 */
package com.lz.localgamettjjf.adapter;

import android.view.View;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.view.stack_layout.StackLayout;

public final class MyAlphaTransformer extends StackLayout.PageTransformer {
    private float mMinAlpha;
    private float mMaxAlpha;

    public MyAlphaTransformer(float minAlpha, float maxAlpha) {
        mMinAlpha = minAlpha;
        mMaxAlpha = maxAlpha;
    }

    public MyAlphaTransformer() {
        this(0.0f, 1.0f);
    }

    @Override
    public void transformPage(View view, float position, boolean leftInScreen) {
        View ivLike = view.findViewById(R.id.iv_like);
        View ivDelete = view.findViewById(R.id.iv_delete);
        View layoutContent = view.findViewById(R.id.layout_content);

        float alpha, dalpha;
        ivLike.setAlpha(mMinAlpha);
        ivDelete.setAlpha(mMinAlpha);
        layoutContent.setAlpha(mMaxAlpha);
        if (position <= -1f || position > 0.0f) {
            layoutContent.setAlpha(mMaxAlpha);
        } else // (-1,0]
        {
            layoutContent.setVisibility(View.VISIBLE);
            alpha = mMaxAlpha - mMinAlpha;
            // dalpha grows with the distance from 0: with the defaults 0 and 1 and position -0.4,
            // the content alpha becomes 0.6 and the chosen icon's alpha 0.4.
            dalpha = alpha * Math.abs(position);
            layoutContent.setAlpha(mMaxAlpha - dalpha);// 从 maxAlpha 到 minAlpha 来回过渡
            if (leftInScreen) {
                ivLike.setAlpha(dalpha);
            } else {
                ivDelete.setAlpha(dalpha);
            }
        }
    }
}
