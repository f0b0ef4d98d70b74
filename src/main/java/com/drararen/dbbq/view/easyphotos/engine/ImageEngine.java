package com.drararen.dbbq.view.easyphotos.engine;

/**
 * The album's image engine: the app hands its GlideEngine to EasyPhotos.createAlbum.
 */
public interface ImageEngine {
}
