/*
 * One queued image load: the asset path to open, the callback to notify and the owning loader.
 */
package com.mivorio.dev523435.app590993;

final class LoadRequest {
    final String assetPath;
    final DrawableCallback callback;
    final ImageLoader loader;

    public LoadRequest(ImageLoader loader, String assetPath, DrawableCallback callback) {
        this.loader = loader;
        this.assetPath = assetPath;
        this.callback = callback;
    }
}
