/*
 * Starts whatever activity the manifest marks as launcher, using the launch intent the package
 * manager hands a home screen. It then prints that activity's done button text, whether each arrow
 * shows, the page count and the current page. It asserts nothing.
 */
package com.obmenia.background_changer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: opens the manifest's launcher activity as the home screen does and prints
 * what its screen shows. Run with: mvn -B -ntp test -Dtest=PagerActivityLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class PagerActivityLauncher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and the next line then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through creation to a resumed, visible state, so its views
        // exist and are laid out before they are read.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        ViewPager pager = ((PagerContainer) activity.findViewById(R.id.pager_container)).getViewPager();
        System.out.println("Started " + activity.getLocalClassName()
                + "\n  Done text: " + ((TextView) activity.findViewById(R.id.ivDone)).getText()
                + "\n  Left arrow visible: " + (activity.findViewById(R.id.ivLeft).getVisibility() == View.VISIBLE)
                + "\n  Right arrow visible: " + (activity.findViewById(R.id.ivRight).getVisibility() == View.VISIBLE)
                + "\n  Pages: " + pager.getAdapter().getCount() + ", current page: " + pager.getCurrentItem());
    }
}
