package com.zendador.max.widget.navbar.tab;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages of a ViewPager2 as a stack of cards: the current page and the ones before it slide as
 * usual, while the next pages wait behind the current one, a little smaller and fainter each.
 */
public class StackCardPagerTransFormer implements ViewPager2.PageTransformer {
    private static final float SCALE_STEP = 0.05f;
    private static final float ALPHA_STEP = 0.3f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 0f) {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
            page.setTranslationZ(0f);
        } else {
            // Held in place behind the current page instead of sliding in from the side.
            page.setTranslationX(-page.getWidth() * position);
            float scale = Math.max(1f - SCALE_STEP * position, 0f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(Math.max(1f - ALPHA_STEP * position, 0f));
            page.setTranslationZ(-position);
        }
    }
}
