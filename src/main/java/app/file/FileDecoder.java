package app.file;

import image.core.Options;
import image.core.ResourceDecoder;

import image.engine.Resource;

import java.io.File;

/**
 * Width, height and options are ignored, and the source file is wrapped unchanged as the resource.
 */
public final class FileDecoder implements ResourceDecoder<File, File> {
    @Override public boolean canDecode(File source, Options options) {
        return true;
    }
    @Override public Resource<File> decode(File source, int width, int height, Options options) {
        return new FileResource(source);
    }
}
