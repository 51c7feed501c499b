/*
 * Serves a fixed list of three frame drawables as ViewPager pages. It inflates one ImageView per
 * position the pager asks for and removes it when the pager drops that page. The page view itself
 * is the key object the pager tracks.
 */
package com.obmenia.background_changer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One page for each frame drawable; the frame's index is its position in the pager.
 */
public class BirthdayCardPagerAdapter extends PagerAdapter {
    /**
     * Order matters: the pager position picks the entry, so position 1 shows frame2.
     */
    private static final int[] FRAMES = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};
    private final LayoutInflater inflater;

    public BirthdayCardPagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return FRAMES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = (ImageView) inflater.inflate(R.layout.item_frame, container, false);
        page.setImageResource(FRAMES[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the inflated view as its own key.
        return view == object;
    }
}
