package app.system;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;

import app.resource.RedactionKt;

import io.FileUtils;

import app.logging.Logger2;

/**
 * File system operations on working directories.
 */
public final class WorkingDirectories {
    /**
     * Cleans up a working directory by deleting its children that are not in the excluded set.
     *
     * <p>Children are deleted before their parents.</p>
     *
     * @param tag      - The class tag.
     * @param path     - The path to the working directory to clean up.
     * @param excluded - The set of files and directories that should be left in the working directory.
     * @throws WorkingDirectoryException - If any error occurs.
     */
    public static void cleanup(String tag, File path, HashSet<File> excluded) {
        tag = Objects.requireNonNull(tag);
        path = Objects.requireNonNull(path);
        try {
            // If the provided working directory doesn't exist, don't do anything.
            if (!path.exists()) {
                // A missing working directory counts as success.
                return;
            }

            // If the working directory is not a directory, delete the file and return.
            if (!path.isDirectory()) {
                // A plain file at the path is deleted. For a directory, cleanup removes only
                // children, never the directory itself.
                Logger2.Dispatcher.logDebugFormat(
                        tag,
                        "Deleting non-directory at the working directory's path. Path=[%s]",
                        new Object[] {path}
                );
                if (!path.delete()) {
                    throw new IOException("Failed to delete non-directory.");
                }
                return;
            }

            // Attempt to delete the children of the working directory that are not excluded.
            File[] children = path.listFiles();
            // listFiles returns null on an I/O error.
            if (children == null) {
                throw new IOException("Failed to list files and directories.");
            }

            // The first exception stops the loop, so later children are left untouched.
            for (File child : children) {
                deleteOrphaned(tag, child, excluded);
            }
        } catch (Exception exception) {
            // This also wraps a WorkingDirectoryException from deleteOrphaned, adding the
            // top-level path. Exists and IsDirectory are read again at throw time, so they show
            // the state after the failure.
            throw new WorkingDirectoryException(
                    exception,
                    "Failed to cleanup working directory. Path=[%s], Exists=%s, IsDirectory=%s",
                    RedactionKt.redactFile(path),
                    path.exists(),
                    path.isDirectory()
            );
        }
    }

    /**
     * Deletes the provided file or directory unless it, or anything below it, is in the excluded set.
     *
     * @param tag      - The class tag.
     * @param path     - The path to the file or directory to be deleted.
     * @param excluded - The set of files and directories that should be left in the working directory.
     * @return Whether or not the path has been deleted.
     * @throws WorkingDirectoryException - If any error occurs.
     */
    private static boolean deleteOrphaned(String tag, File path, HashSet<File> excluded) {
        tag = Objects.requireNonNull(tag);
        path = Objects.requireNonNull(path);
        try {
            // If the provided path does not exist, return as done.
            if (!path.exists()) {
                // A path that has already vanished counts as deleted, so its parent can still be
                // removed.
                return true;
            }

            // If the provided path is excluded, fail.
            if (excluded.contains(path)) {
                // Returning false here propagates upward and keeps every ancestor directory.
                return false;
            }

            // If the provided path is a directory, attempt to delete the sub-hierarchy.
            if (path.isDirectory()) {
                File[] children = path.listFiles();
                if (children == null) {
                    throw new IOException("Failed to list files and directories.");
                }

                // Uses &= rather than &&, so every child is still visited after one is kept. With
                // children a (excluded) and b, b is deleted and the parent is kept.
                boolean deletionEnabled = true;
                for (File child : children) {
                    deletionEnabled &= deleteOrphaned(tag, child, excluded);
                }

                // Unless this directory is eligible for deletion, return failure.
                if (!deletionEnabled) {
                    return false;
                }
            }

            // Log the operation.
            Logger2.Dispatcher.logDebugFormat(
                    tag,
                    "Deleting orphaned file or directory. Path=[%s], IsDirectory=%s",
                    new Object[] {path, path.isDirectory()}
            );

            // Reached for a plain file, or for a directory whose listed children were all deleted.
            FileUtils.deleteRecursively(path);
            return true;
        } catch (WorkingDirectoryException exception) {
            // An exception already wrapped at a deeper level is rethrown unchanged, so the message
            // names the deepest failing path.
            throw exception;
        } catch (Exception exception) {
            throw new WorkingDirectoryException(
                    exception,
                    "Failed to delete orphaned file or directory. Path=[%s], Exists=%s, IsDirectory=%s",
                    RedactionKt.redactFile(path),
                    path.exists(),
                    path.isDirectory()
            );
        }
    }

    /**
     * Creates a working directory at the provided path.
     *
     * @param path - The path to the working directory to be created.
     * @param tag  - The class tag.
     * @throws WorkingDirectoryException - If any error occurs.
     */
    public static void initialize(File path, String tag) {
        tag = Objects.requireNonNull(tag);
        path = Objects.requireNonNull(path);

        try {
            // If the working directory already exists, resolved.
            if (path.isDirectory()) {
                // An existing directory is success and is not logged.
                return;
            }

            // Log the operation.
            Logger2.Dispatcher.logDebugFormat(tag, "Creating working directory. Path=[%s]", new Object[] {path});

            // Create the directory hierarchy.
            if (path.mkdirs()) {
                return;
            }

            // If the directory exists anyway, succeed. Otherwise, fail.
            if (!path.isDirectory()) {
                // mkdirs also returns false when the directory appeared concurrently, so only a
                // path that is still not a directory is an error. A plain file at the path ends up
                // here.
                throw new IOException("Failed to create directory hierarchy.");
            }
        } catch (Exception exception) {
            throw new WorkingDirectoryException(
                    exception,
                    "Failed to initialize working directory. Path=[%s], Exists=%s, IsDirectory=%s",
                    RedactionKt.redactFile(path),
                    path.exists(),
                    path.isDirectory()
            );
        }
    }

    /**
     * Recursively deletes the working directory at the provided path.
     *
     * @param path - The path to the working directory to be deleted.
     * @param tag  - The class tag.
     * @throws WorkingDirectoryException - If any error occurs.
     */
    public static void destroy(File path, String tag) {
        tag = Objects.requireNonNull(tag);
        path = Objects.requireNonNull(path);
        try {
            // If the working directory doesn't already exist, resolved.
            if (!path.exists()) {
                // Nothing to delete counts as success. A plain file at the path is deleted too.
                return;
            }

            // Log the operation.
            Logger2.Dispatcher.logDebugFormat(tag, "Deleting working directory. Path=[%s], IsDirectory=%s", new Object[] {path, path.isDirectory()});

            // Delete the directory.
            FileUtils.deleteRecursively(path);
        } catch (Exception exception) {
            throw new WorkingDirectoryException(
                    exception,
                    "Failed to destroy working directory. Path=[%s], Exists=%s, IsDirectory=%s",
                    RedactionKt.redactFile(path),
                    path.exists(),
                    path.isDirectory()
            );
        }
    }

    /**
     * Thrown when any error occurs while manipulating a working directory.
     */
    public static final class WorkingDirectoryException extends RuntimeException {
        public WorkingDirectoryException(Exception cause, String format, Object... arguments) {
            // The message is formatted here, so a format that does not match its arguments throws
            // from this constructor.
            super(String.format(format, arguments), cause);
        }
    }
}
