/*
 * Draws a scratch-off layer: a surface drawable is painted into an offscreen bitmap, each recorded
 * finger stroke is erased from it with a CLEAR paint, and the bitmap is drawn onto the view so
 * whatever lies behind shows through the strokes. Touch events build Path objects, stored with
 * their width in mPathList, and undo and redo move entries between that list and mPathListREDo.
 * onSizeChanged must run before onDraw, because it creates the cache bitmap and canvas that
 * drawing uses.
 */
package com.obmenia.background_changer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MyScratchView extends View {

    /**
     * Erasing paint: in CLEAR mode its color is ignored and each stroke makes transparent pixels
     * in the cache; round caps and joins keep strokes smooth and turn a single tap into a dot.
     */
    private final Paint mNullPaint = new Paint();
   
    private final RectF mPathBounds = new RectF();
    private final PathMeasure measure = new PathMeasure();
    private Bitmap mFillCache;
	private final int DEFAULT_REVEAL_SIZE = 30;
	 /**
	  * Width given to each new stroke at ACTION_DOWN; it is stored per path, so changing it leaves
	  * earlier strokes as they were.
	  */
	 private int mRevealSize ;
    private Canvas mFillCanvas;
    private Drawable mScratchSurface;

    /**
     * Strokes in drawing order, all redrawn on every onDraw; mPathListREDo is a stack of the
     * strokes removed by undo.
     */
    List<pathsave> mPathList = new ArrayList<pathsave>();
    List<pathsave> mPathListREDo = new ArrayList<pathsave>();

    private Path mNullPath = new Path();
    private float mViewArea = 0;
 
    private OnScratchCallback mScratchCallback = null;
   /**
    * Added to each touch y, so by default strokes land 100 px above the finger.
    */
   private  int mOffset=-100;

    public MyScratchView(Context context) {
        super(context);
        init();
    }

    public MyScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyScratchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFocusableInTouchMode(true);
        
        mRevealSize = DEFAULT_REVEAL_SIZE;

        mNullPaint.setColor(Color.TRANSPARENT);
        mNullPaint.setStyle(Paint.Style.STROKE);
        mNullPaint.setStrokeWidth(64);
        mNullPaint.setStrokeCap(Paint.Cap.ROUND);
        mNullPaint.setStrokeJoin(Paint.Join.ROUND);
        mNullPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        setScratchSurfaceDrawable(new ColorDrawable(Color.GRAY));
    }

    public void setScratchSurfaceDrawable(Drawable scratchSurface) {
        if (scratchSurface == null) {
            throw new NullPointerException("Scratch Surface can not be null");
        }

        mScratchSurface = scratchSurface;

        float horizontalAspectRatio = 0.0f;
        // A ColorDrawable has intrinsic width -1, so the ratio comes out negative.
        if (getWidth() != 0) {
            horizontalAspectRatio = (float) getWidth()
                    / mScratchSurface.getIntrinsicWidth();
        }

        // With a ColorDrawable both intrinsic sizes are -1, so the right and bottom bounds both
        // become getWidth() minus padding; a 400 px wide view gives right 400 - paddingRight and
        // bottom 400 - paddingBottom. With width 0 the ratio stays 0, and onSizeChanged later
        // replaces these bounds.
        mScratchSurface.setBounds(getPaddingLeft(),
                getPaddingTop(),
                (int) (horizontalAspectRatio * mScratchSurface.getIntrinsicWidth())
                        - getPaddingRight(),
                (int) (horizontalAspectRatio * mScratchSurface.getIntrinsicHeight())
                        - getPaddingBottom());
        // Same products as the bounds plus 0.1; for a 400 px wide view with a ColorDrawable this
        // is 400 * 400 + 0.1 = 160000.1.
        mViewArea = (horizontalAspectRatio * mScratchSurface.getIntrinsicWidth())
                * (horizontalAspectRatio * mScratchSurface.getIntrinsicHeight())
                + 0.1f;

        postInvalidate();
    }

    public float getScratchWidth() {
        return mNullPaint.getStrokeWidth();
    }

    public void setScratchWidth(float lineWidth) {
        mNullPaint.setStrokeWidth(lineWidth);
    }

    public void setOnScratchCallback(OnScratchCallback scratchCallback) {
        mScratchCallback = scratchCallback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        if (mScratchSurface != null)
        	mScratchSurface.setBounds(getPaddingLeft(), getPaddingTop(), w
                    - getPaddingRight(), h - getPaddingBottom());
        
        mViewArea = w * h;

        // The canvas is null only before the first call; after that the old bitmap is recycled
        // before one of the new size replaces it.
        if (mFillCanvas != null)
            mFillCache.recycle();

        mFillCache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mFillCanvas = new Canvas(mFillCache);
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
    	if(touchEvent.getActionMasked() == MotionEvent.ACTION_DOWN){
    		// Each press starts a new Path; moveTo and lineTo on the same point make a zero-length
    		// segment that the round cap draws as a dot.
    		mNullPath = new Path();
    	    mNullPath.moveTo(touchEvent.getX(), touchEvent.getY()+mOffset);
            mNullPath.lineTo(touchEvent.getX(), touchEvent.getY()+mOffset);
            // The list holds this same Path object, so the lineTo calls on ACTION_MOVE extend the
            // stored stroke.
            mPathList.add(new pathsave(mNullPath,mRevealSize));
    	}else if(touchEvent.getActionMasked() == MotionEvent.ACTION_MOVE){
    		// Add the new point to the current touch continuous line
    		 mNullPath.lineTo(touchEvent.getX(), touchEvent.getY()+mOffset);
    	}
        
        // Request this View to repaint itself
        postInvalidate();
        // Returning true claims the gesture so that MOVE events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Just call the draw() method on your cache bitmap canvas to draw the surface
        mFillCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        
        // The cache is rebuilt each frame, surface first and then every stroke erased, so a stroke
        // removed by undo leaves its area covered again.
        if (mScratchSurface != null)
        	mScratchSurface.draw(mFillCanvas);
        
        try {
        	   for (pathsave p : mPathList) {
        		  // Overwrites any width from setScratchWidth, so each stroke keeps the reveal
        		  // size it started with.
        		  mNullPaint.setStrokeWidth(p.getRevealSize());
        	    
            mFillCanvas.drawPath(p.getP(), mNullPaint);
        	   }
		} catch (Exception e) {
		}
        // Draw the cache to the main canvas
        canvas.drawBitmap(mFillCache, 0, 0, null);
    }
   public interface OnScratchCallback {
        public void onScratch(float first, float second);
    }
   public void undo(){
		if (mPathList.size()>=1) {
			 // Moves the newest stroke onto the redo stack.
			 mPathListREDo.add(mPathList.remove(mPathList.size()-1));
			invalidate();
		}
	}
	public void redo(){
		if (mPathListREDo.size()>=1) {
			 // Puts the most recently undone stroke back at the end of the drawing list.
			 mPathList.add(mPathListREDo.remove(mPathListREDo.size()-1));
			invalidate();
		}
	}
	public void resetView(){
		mPathList.clear();
		mPathListREDo.clear();
		invalidate();
	}

	public int getOffset() {
		return mOffset;
	}

	public void setOffset(int mOffset) {
		this.mOffset = mOffset;
	}
	
	public int getRevealSize() {
		return mRevealSize;
	}

	/**
	 * Affects only strokes started after this call.
	 */
	public void setRevealSize(int mRevealSize) {
		this.mRevealSize = mRevealSize;
	}
	
}
