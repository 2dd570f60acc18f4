/*
 * Adds no members; it only extends ThumbnailStoreEntryPoint under another name.
 */
package com.synovex.mobile.ui.components;

public interface HiltWrapper_ThumbnailStoreEntryPoint extends ThumbnailStoreEntryPoint {
}
