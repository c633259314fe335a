/*
 * Stand-in for the test class path only: Robolectric 4.18.1's WallpaperManager shadow refers to
 * this Android 16 class, which android-all 15 lacks. Nothing here is called; the class only has
 * to exist.
 */
package android.app.wallpaper;

/**
 * The package and class name must match exactly, since compiled references resolve by fully
 * qualified name.
 */
public final class WallpaperDescription {
}
