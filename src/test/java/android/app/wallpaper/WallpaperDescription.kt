// Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which SDK 35 lacks; without it
// WallpaperManager can't load under Robolectric. Only its name is needed.
package android.app.wallpaper

class WallpaperDescription
