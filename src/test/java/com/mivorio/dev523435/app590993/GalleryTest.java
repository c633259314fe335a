/*
 * Exercises the gallery and the thumbnail pipeline under Robolectric: grid content and taps,
 * BitmapSampler's sample sizes, ImageViewCallback's path check, and ImageLoader's worker and
 * cache. Loads finish on a worker thread, so the tests poll with waitFor, which sleeps and then
 * drains the main looper where results are delivered.
 */
package com.mivorio.dev523435.app590993;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static final String PHOTOS = "Gallery86384/gallery_590993_523435_86384/";

    // The loader decodes on its own thread and delivers through the main looper.
    private static void waitFor(BooleanSupplier loaded) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds. It returns without failing and leaves the
        // verdict to the assertion after it.
        for (int i = 0; i < 250 && !loaded.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean allShown(GridView grid) {
        // Only the cells that the grid has laid out are checked.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void thumbnailsArriveInTheGridCells() throws Exception {
        Gallery86384 gallery = Robolectric.buildActivity(Gallery86384.class).setup().get();
        GridView grid = gallery.findViewById(R.id.grid);
        waitFor(() -> allShown(grid));
        assertEquals(4, grid.getChildCount());
        assertTrue(allShown(grid));
        // Ads are off: the banner container stays empty.
        assertEquals(0, ((android.view.ViewGroup) gallery.findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void tapOpensThatPhoto() {
        Gallery86384 gallery = Robolectric.buildActivity(Gallery86384.class).setup().get();
        GridView grid = gallery.findViewById(R.id.grid);
        // performItemClick runs the grid's listener for position 2, and the shadow records the
        // started intent instead of opening it.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery86384_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));
    }

    @Test
    public void photosAreSampledDownToTheTextureLimit() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 1600;
        options.outHeight = 1200;
        // With a 1024 target, a 1600x1200 image is expected to sample by 2, that is 800x600 after
        // decoding.
        assertEquals(2, BitmapSampler.calculateInSampleSize(options, 1024, 1024));
        // A lower texture width forces a larger sample: 4, giving 400x300.
        BitmapSampler.maxTextureWidth = 512;
        try {
            assertEquals(4, BitmapSampler.calculateInSampleSize(options, 1024, 1024));
        } finally {
            // The field is static, so it is reset in finally, even when the assertion fails, to
            // keep later tests unaffected.
            BitmapSampler.maxTextureWidth = 0;
        }
        try (InputStream stream = RuntimeEnvironment.getApplication().getAssets().open(PHOTOS + "photo_01.png")) {
            assertEquals(800, BitmapSampler.decodeSampledBitmap(stream).getWidth());
        }
    }

    @Test
    public void lateThumbnailForAnotherPathIsDropped() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The tag names the path the view now wants; the callback's path differs, so its late
        // bitmap must not be drawn.
        view.setTag(PHOTOS + "thumb_02.png");
        new ImageViewCallback(view, PHOTOS + "thumb_01.png")
                .onLoaded(new BitmapDrawable(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertNull(view.getDrawable());
    }

    @Test
    public void loadAsTheWorkerEndsStillArrives() throws Exception {
        // A second load lands just as the worker finds the queue empty, in some of the rounds.
        for (int i = 0; i < 200; i++) {
            ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            view.setTag(PHOTOS + "thumb_02.png");
            ImageViewCallback callback = new ImageViewCallback(view, PHOTOS + "thumb_02.png");
            loader.load(PHOTOS + "thumb_01.png", null);
            // The worker caches the first thumbnail just before it looks at the queue again.
            while (!loader.cache.contains(PHOTOS + "thumb_01.png")) {
                Thread.yield();
            }
            loader.load(PHOTOS + "thumb_02.png", callback);
            // If the second load is lost, waitFor runs out after about 5 seconds and the assertion
            // below fails.
            waitFor(() -> view.getDrawable() != null);
            assertNotNull(view.getDrawable());
        }
    }

    @Test
    public void secondLoadComesFromTheCache() throws Exception {
        ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag(PHOTOS + "thumb_03.png");
        // The first load finds nothing cached, so load returns null and the drawable arrives later
        // through the callback.
        assertNull(loader.load(PHOTOS + "thumb_03.png", new ImageViewCallback(view, PHOTOS + "thumb_03.png")));
        waitFor(() -> view.getDrawable() != null);
        BitmapDrawable cached = loader.load(PHOTOS + "thumb_03.png", null);
        // The same Bitmap object shows that the second load reused the cached one instead of
        // decoding again.
        assertSame(((BitmapDrawable) view.getDrawable()).getBitmap(), cached.getBitmap());
    }
}
