// Test stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which the
// SDK 35 android-all jar lacks; this empty class lets WallpaperManager initialise in tests.
package android.app.wallpaper;

/**
 * Must keep this package and name so that the shadow's class lookup resolves.
 */
public class WallpaperDescription {
}
