/*
 * Shows frame choices in a ViewPager and returns the user's choice to the caller. The Done view
 * sends the current page index under "frame", and picking a gallery image sends its URI string
 * under "uri"; each path sets RESULT_OK and finishes. The left and right arrows page through the
 * adapter and are hidden at the first and last page. A pulsing scale animation runs on the Done
 * view.
 */
package com.obmenia.background_changer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class PagerActivity extends Activity {
    private PagerContainer mContainer;

    private Button btnGallery;
    private ViewPager pager;
    private TextView imgDone;
    private BirthdayCardPagerAdapter adapter;
    private ImageView ivLeft, ivRight;
    /**
     * Request code that onActivityResult checks to recognise the reply from the gallery pick.
     */
    private static final int PICK_GALLERY = 22;
    private Uri selectedImageUri;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pager);
        mContainer = findViewById(R.id.pager_container);
        imgDone = findViewById(R.id.ivDone);
        animate(imgDone);
        pager = mContainer.getViewPager();
        ivLeft = findViewById(R.id.ivLeft);
        ivRight = findViewById(R.id.ivRight);
        btnGallery = findViewById(R.id.btnGallery);

        int colorTxt = Color.parseColor("#FFFFFF");
        Drawable left_drawable = getResources().getDrawable(R.drawable.ic_left);
        Drawable right_drawable = getResources().getDrawable(R.drawable.ic_right);

        // The SRC_IN tint keeps each arrow icon's shape but makes it white.
        left_drawable.setColorFilter(colorTxt, PorterDuff.Mode.SRC_IN);
        ivLeft.setImageDrawable(left_drawable);

        right_drawable.setColorFilter(colorTxt, PorterDuff.Mode.SRC_IN);
        ivRight.setImageDrawable(right_drawable);

        adapter = new BirthdayCardPagerAdapter(this);
        pager.setAdapter(adapter);

        //BELOW IS TOTALLY OPTIONAL
        //MAKE 3 PAGES CAN FIT BOTH SIDE
        pager.setOffscreenPageLimit(3);
        //A LITTLE BIT MARGIN FOR PAGES OF ViewPager
        pager.setPageMargin(20);
        // Unclipped children, together with three pages kept alive on each side and a 20 px
        // margin, let neighbouring pages show beside the current one.
        pager.setClipChildren(false);
        //END OF OPTIONAL PART


        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The page index in view, from 0 to getCount() - 1.
                intent.putExtra("frame", pager.getCurrentItem());
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Visibility is recomputed on every scroll callback from the current item rather
                // than from the position argument.
                if (pager.getCurrentItem() == 0) {
                    ivLeft.setVisibility(View.GONE);
                } else {
                    ivLeft.setVisibility(View.VISIBLE);
                }

                if (pager.getCurrentItem() == adapter.getCount() - 1) {
                    ivRight.setVisibility(View.GONE);
                } else {
                    ivRight.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks keep the index between 0 and getCount() - 1.
                if (pager.getCurrentItem() != 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager.getCurrentItem() != adapter.getCount() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // Show only images, no videos or anything else
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                try {
                    intent.putExtra("return-data", true);

                    startActivityForResult(
                            Intent.createChooser(intent, "Complete action using"),
                            PICK_GALLERY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_GALLERY && resultCode == Activity.RESULT_OK) {
            Log.i("inside onACtivityResult...", "ok");
            // The URI goes back as a string, so the caller has to parse it into a Uri again.
            selectedImageUri = data.getData();
            Intent i = new Intent();
            i.putExtra("uri", selectedImageUri.toString());
            setResult(RESULT_OK, i);
            finish();

        }
    }

    private void animate(View view) {
        // Scales from 70% to full size about the view's centre; with REVERSE repeat it grows over
        // 1000 ms, shrinks over the next 1000 ms, and repeats without end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }
        });
        view.setAnimation(scaleAnimation);
    }
}
