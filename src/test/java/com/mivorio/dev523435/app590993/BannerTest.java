/*
 * Checks SlideBanner through a subclass that is always enabled and inflates a known layout, then
 * checks ViewReplacer.inflateInPlace on a plain parent.
 */
package com.mivorio.dev523435.app590993;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * Overrides only the hooks, so show runs SlideBanner's own logic with a banner that is always
     * on.
     */
    private static final class EnabledBanner extends SlideBanner {
        @Override
        protected boolean isEnabled() {
            return true;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.index_grid_entry;
        }

        @Override
        protected boolean onInflated(Activity activity, View view) {
            return true;
        }
    }

    @Test
    public void enabledBannerSlidesOutOnASmallScreen() {
        Gallery86384 gallery = Robolectric.buildActivity(Gallery86384.class).setup().get();
        ViewGroup container = gallery.findViewById(R.id.banner);
        // Guards the small-screen precondition that this test's slide-out depends on.
        assertTrue(ScreenUtils.isSmallScreen(gallery));
        assertTrue(new EnabledBanner().show(gallery, container, SwipeDirection.UP));
        View banner = container.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // idleFor advances the paused main looper by 21 seconds, running any delayed slide-out
        // scheduled within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(View.GONE, banner.getVisibility());
        // The NoAdsBanner returns false and adds nothing, so the container still holds only the
        // first banner.
        assertFalse(new NoAdsBanner().show(gallery, container, SwipeDirection.UP));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void inflateInPlaceTakesTheOldSlot() {
        // No setup here: the activity only supplies a context.
        Gallery86384 gallery = Robolectric.buildActivity(Gallery86384.class).get();
        LinearLayout parent = new LinearLayout(gallery);
        View old = new View(gallery);
        parent.addView(new View(gallery));
        parent.addView(old);
        parent.addView(new View(gallery));

        View fresh = ViewReplacer.inflateInPlace(old, R.layout.index_grid_entry);
        // The new view takes index 1, the old view's slot, and the child count stays 3.
        assertSame(fresh, parent.getChildAt(1));
        assertEquals(3, parent.getChildCount());
        assertNull(old.getParent());
        // A view with no parent has no slot to take, so null comes back.
        assertNull(ViewReplacer.inflateInPlace(new View(gallery), R.layout.index_grid_entry));
    }
}
