/*
 * Opens the feedback screen without the stub server and checks its title bar text and that the
 * back arrow finishes the activity.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lannotia.lannotia360.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void opensWithItsTitleAndBackCloses() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.tv_titleBar_title)).getText().toString());
        // Back finishes the activity directly, so the assertion follows the click with no wait.
        activity.findViewById(R.id.iv_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
