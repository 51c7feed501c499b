/*
 * Robolectric tests of PagerActivity's frame picker. The arrows move the pager one page and hide
 * at the first and last page. Done finishes with RESULT_OK and the current page as the "frame"
 * extra. The gallery button opens a chooser around an image pick whose chosen URI comes back as
 * the "uri" extra, and each page is square.
 */
package com.obmenia.background_changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PagerActivityTest {
    private PagerActivity activity;
    private ViewPager pager;
    private View left, right;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PagerActivity.class).setup().get();
        pager = ((PagerContainer) activity.findViewById(R.id.pager_container)).getViewPager();
        left = activity.findViewById(R.id.ivLeft);
        right = activity.findViewById(R.id.ivRight);
    }

    /** Clicks the view, then lets the pager's smooth scroll run to its end. */
    private void click(View view) {
        view.performClick();
        // ViewPager advances its smooth scroll while it is drawn, so the decor view is drawn on
        // every step onto a throwaway canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Sixty steps of 20 ms give 1.2 seconds of looper time for the scroll to run to its end.
        for (int i = 0; i < 60; i++) {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void rightArrowThenDoneReturnsTheFrame() {
        click(right);
        click(activity.findViewById(R.id.ivDone));

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // One right click from page 0 lands on page 1, which Done returns.
        assertEquals(1, shadow.getResultIntent().getIntExtra("frame", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void arrowsHideAtTheEnds() {
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        // Left on page 0 has nowhere to go, so the page stays 0.
        click(left);
        assertEquals(0, pager.getCurrentItem());

        click(right);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        // These two clicks take the pager from page 1 to 2; the second finds it already on the
        // last page and leaves it there.
        click(right);
        click(right);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.GONE, right.getVisibility());
    }

    @Test
    public void galleryPickReturnsTheUri() {
        click(activity.findViewById(R.id.btnGallery));
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled pick keeps the activity running.
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/7")));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked URI comes back in its string form as a string extra.
        assertEquals("content://media/images/7", shadow.getResultIntent().getStringExtra("uri"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagesAreSquare() {
        // Child 0 is a page the pager built and laid out during setUp.
        View page = pager.getChildAt(0);
        assertTrue(page.getWidth() > 0);
        assertEquals(page.getWidth(), page.getHeight());
    }
}
