/*
 * Robolectric tests of the photo pager in Gallery86384_Content. Each test starts the activity
 * through open with an "index_position" extra, then reaches one page's view through the pager's
 * PhotoPagerAdapter with page. One test checks the start page and its title and caption. The other
 * taps the photo, then checks that title and caption are hidden on the pages that already exist
 * and on a page created later.
 */
package com.mivorio.dev523435.app590993;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoPagesTest {
    /**
     * setup runs the activity through create, start and resume, so its views exist before
     * findViewById is called.
     */
    private static Gallery86384_Content open(int position) {
        Intent intent = new Intent().putExtra("index_position", position);
        return Robolectric.buildActivity(Gallery86384_Content.class, intent).setup().get();
    }

    /**
     * A fragment only has a view once the pager has created it. From position 1, ViewPager's
     * default offscreen limit of one page creates pages 0 to 2, and page 3 only after the pager
     * moves there.
     */
    private static View page(Gallery86384_Content content, int position) {
        ViewPager pager = content.findViewById(R.id.pager);
        return ((PhotoPagerAdapter) pager.getAdapter()).getFragment(position).getView();
    }

    @Test
    public void opensAtPositionWithTitleAndCaption() {
        Gallery86384_Content content = open(1);
        assertEquals(1, ((ViewPager) content.findViewById(R.id.pager)).getCurrentItem());
        View page = page(content, 1);
        assertEquals("Green", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("A plain green placeholder photo", ((TextView) page.findViewById(R.id.caption)).getText().toString());
    }

    @Test
    public void tapHidesTextOnLivePagesAndLaterOnes() {
        Gallery86384_Content content = open(1);
        View photo = page(content, 1).findViewById(R.id.photo);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart make one tap. Idling past the double-tap timeout lets a
        // handler that waits to rule out a second tap run before the checks.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));

        for (int position = 0; position <= 2; position++) {
            assertEquals(View.GONE, page(content, position).findViewById(R.id.title).getVisibility());
            assertEquals(View.GONE, page(content, position).findViewById(R.id.caption).getVisibility());
        }
        ((ViewPager) content.findViewById(R.id.pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page(content, 3).findViewById(R.id.title).getVisibility());
    }
}
