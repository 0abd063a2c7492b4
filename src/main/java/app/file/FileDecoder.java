/*
 * Glide decoder that accepts every file whatever the options and wraps it unchanged in a
 * FileResource. Width and height are ignored.
 */
package app.file;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileDecoder implements ResourceDecoder<File, File> {
    @Override public boolean handles(File source, Options options) {
        return true;
    }
    @Override public Resource<File> decode(File source, int width, int height, Options options) {
        return new FileResource(source);
    }
}
