/*
 * Drives ImageViewTouch on the first page with hand-built single- and multi-pointer MotionEvents.
 * Pinches change the scale, drags and flings move the image, and a double tap zooms. Position is
 * read by mapping the drawable's bounds through the image matrix in imageLeft. Each test gets a
 * fresh photo from openPhoto. Each gesture helper resets downTime first, so all events of one
 * gesture share a down time and their offsets decide tap, double-tap and velocity timing.
 */
package com.mivorio.dev523435.app590993;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomPanTest {
    private ImageViewTouch photo;
    /**
     * This is the down time of the current gesture. touch adds its t to it for each event's time.
     */
    private long downTime;

    @Before
    public void openPhoto() {
        // With no extras, the test reads page 0 through the adapter.
        Gallery86384_Content content = Robolectric.buildActivity(Gallery86384_Content.class, new Intent()).setup().get();
        ViewPager pager = content.findViewById(R.id.pager);
        photo = ((PhotoPagerAdapter) pager.getAdapter()).getFragment(0).getView().findViewById(R.id.photo);
    }

    // Sends one event at time t (ms after the gesture began) with a pointer at each (x, y) pair.
    private void touch(int action, long t, float... xy) {
        // Values are read in (x, y) pairs, so a trailing odd value is ignored. For example, 60,
        // 200, 160, 200 gives two pointers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids match pointer indexes, so the pointer index shifted into ACTION_POINTER_DOWN
            // names the second finger.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // After the coords come metaState 0, buttonState 0, xPrecision 1, yPrecision 1, then
        // deviceId, edgeFlags, source and flags, all 0.
        photo.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + t, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    // The first finger stays at x 60 while the second moves, so lifting them flings nothing.
    private void pinch(float fromSpan, float toSpan) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, 60, 200);
        // Index 1 in the action marks the second finger as the one going down, fromSpan pixels to
        // the right of the first.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10,
                60, 200, 60 + fromSpan, 200);
        // The span changes from fromSpan to toSpan in one move, so the scale factor is toSpan /
        // fromSpan. For example, pinch(100, 200) from scale 1 gives 2.
        touch(MotionEvent.ACTION_MOVE, 20, 60, 200, 60 + toSpan, 200);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30,
                60, 200, 60 + toSpan, 200);
        touch(MotionEvent.ACTION_UP, 40, 60, 200);
    }

    /**
     * One finger moves dx at 20 ms and lifts at 300 ms on the same spot. The tests then expect the
     * image to have moved by dx alone, so the release must add no fling.
     */
    private void drag(float dx) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, 160, 200);
        touch(MotionEvent.ACTION_MOVE, 20, 160 + dx, 200);
        touch(MotionEvent.ACTION_UP, 300, 160 + dx, 200);
    }

    /**
     * Gives the left edge of the image in view coordinates. At scale 2 with a translation of -100,
     * it returns -100.
     */
    private float imageLeft() {
        RectF rect = new RectF(0, 0, photo.getDrawable().getIntrinsicWidth(), photo.getDrawable().getIntrinsicHeight());
        photo.getImageMatrix().mapRect(rect);
        return rect.left;
    }

    @Test
    public void pinchDoubleTapAndDragMoveThePhoto() {
        pinch(100, 200);
        assertEquals(2f, photo.getScale(), 0.01f);
        // currentScale is checked as well as getScale, so the two must agree after a pinch.
        assertEquals(2f, photo.currentScale, 0.01f);

        float left = imageLeft();
        drag(-60);
        assertEquals(left - 60, imageLeft(), 1f);

        // Two taps with 100 ms between the first up and the second down fall within the double-tap
        // timeout. From scale 2, this must lead to scale 3 once idle has run the queued work.
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 0, 160, 200);
        touch(MotionEvent.ACTION_UP, 50, 160, 200);
        touch(MotionEvent.ACTION_DOWN, 150, 160, 200);
        touch(MotionEvent.ACTION_UP, 200, 160, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3f, photo.getScale(), 0.01f);
    }

    @Test
    public void scaleStaysWithinItsBounds() {
        pinch(50, 300);
        // A factor of 300 / 50 = 6 would pass the limit, so the scale stops at getMaxZoom.
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.01f);
        pinch(300, 10);
        // Shrinking from the maximum by 10 / 300 stops at 0.9, the lowest scale allowed.
        assertEquals(0.9f, photo.getScale(), 0.01f);
        // A photo smaller than the view stays centred.
        RectF center = photo.getCenter();
        assertEquals(0f, center.left, 0.01f);
        assertEquals(0f, center.top, 0.01f);
    }

    @Test
    public void dragAtFitScaleDoesNotMove() {
        float left = imageLeft();
        drag(-60);
        // At the starting scale of 1 the drag must change neither scale nor position, with zero
        // tolerance.
        assertEquals(1f, photo.getScale(), 0f);
        assertEquals(left, imageLeft(), 0f);
    }

    @Test
    public void flingGlidesOntoItsTargetThenBackWithinTheView() {
        // A swipe whose down went elsewhere reaches onFling with no first event and moves nothing.
        float left = imageLeft();
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_MOVE, 0, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 10, 200, 200);
        touch(MotionEvent.ACTION_UP, 20, 300, 200);
        assertEquals(left, imageLeft(), 0f);

        pinch(100, 200);
        left = imageLeft();
        // After idle runs the queued steps, the glide must end 100 px to the right, within half a
        // pixel.
        photo.fling(100, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left + 100, imageLeft(), 0.5f);

        // A 1000 px fling would pass the left edge at scale 2, so the image must come back until
        // its left edge is at 0.
        photo.fling(1000, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, imageLeft(), 0.5f);
        assertEquals(100f, Easing.easeOut(500, 100, 500), 0.001f);
    }

    @Test
    public void imageGivenBeforeLayoutIsAppliedAfterIt() {
        // The view is built directly with null attributes and has not been measured or laid out.
        ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication(), null);
        Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // With no size yet, the image is kept and not shown, so getDrawable is still null.
        view.setImage(image, new Matrix(), false);
        assertNull(view.getDrawable());
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // Laying out at 200x100 applies the kept image, and the matrix set then is no longer the
        // identity that was passed in.
        view.layout(0, 0, 200, 100);
        assertNotNull(view.getDrawable());
        assertFalse(view.getImageMatrix().isIdentity());
    }
}
