// Stand-in for the native scanner library's detector kinds (a device library that can't be had).
package com.dropbox.core.docscanner_new;

public enum NewShimDocumentDetectorType {
    REGRESSOR,
    FOREST,
    FOREST_STREAMING
}
