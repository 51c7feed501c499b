package com.obmenia.background_changer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Layout that holds the ViewPager as its only child; with clipChildren off, the neighbouring
 * pages show beside the current one.
 */
public class PagerContainer extends FrameLayout {
    private ViewPager mPager;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pager must be the first child. Any other first child throws ClassCastException, and
        // no child at all leaves mPager null.
        mPager = (ViewPager) getChildAt(0);
    }

    /**
     * Null until inflation has finished.
     */
    public ViewPager getViewPager() {
        return mPager;
    }
}
