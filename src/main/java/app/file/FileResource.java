/*
 * Passes the file to SimpleResource and adds no behaviour of its own.
 */
package app.file;

import image.resource.SimpleResource;

import java.io.File;

public final class FileResource extends SimpleResource<File> {

    public FileResource(File data) {
        super(data);
    }

}
