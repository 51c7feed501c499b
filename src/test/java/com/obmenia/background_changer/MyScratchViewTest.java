/*
 * Robolectric tests of MyScratchView drawn into a real bitmap. A horizontal drag erases the gray
 * surface in a band above the finger, and undo and redo step through that stroke. Reset restores
 * the surface and leaves nothing to redo. A null surface drawable throws, and a wide surface image
 * is scaled to the view's width.
 */
package com.obmenia.background_changer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyScratchViewTest {
    private static final int GRAY = 0xff888888;
    private MyScratchView view;

    @Before
    public void setUp() {
        view = new MyScratchView(RuntimeEnvironment.getApplication());
        // Gives the view a 300 by 400 size without a parent, matching the bitmap that pixel()
        // draws into.
        view.layout(0, 0, 300, 400);
    }

    /** Drags the finger along y = 250 from x = 50 to x = 250. */
    private void drag() {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 250, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 250, 250, 0));
    }

    private int pixel(int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void dragErasesAboveTheFingerWithUndoAndRedo() {
        drag();
        assertEquals(Color.TRANSPARENT, pixel(150, 150));
        // Row 150 lies 100 px above the finger and is cleared, yet the finger's own row 250 and
        // row 120 stay gray.
        assertEquals(GRAY, pixel(150, 250));
        assertEquals(GRAY, pixel(150, 120));

        view.undo();
        assertEquals(GRAY, pixel(150, 150));
        // Only one stroke exists, so a second undo changes nothing.
        view.undo();
        assertEquals(GRAY, pixel(150, 150));
        view.redo();
        assertEquals(Color.TRANSPARENT, pixel(150, 150));
    }

    @Test
    public void resetBringsTheSurfaceBack() {
        drag();
        view.undo();
        drag();
        view.resetView();
        assertEquals(GRAY, pixel(150, 150));
        view.redo();
        assertEquals(GRAY, pixel(150, 150));
    }

    @Test(expected = NullPointerException.class)
    public void nullSurfaceThrows() {
        view.setScratchSurfaceDrawable(null);
    }

    @Test
    public void wideSurfaceIsScaledToTheViewWidth() {
        Bitmap red = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.setScratchSurfaceDrawable(new BitmapDrawable(view.getResources(), red));
        // Scaling 600 by 200 to width 300 gives 300 by 100, so (295, 95) lies inside the image and
        // (150, 105) just below it.
        assertEquals(Color.RED, pixel(295, 95));
        assertEquals(Color.TRANSPARENT, pixel(150, 105));
    }
}
