package app.util.files

import java.io.File
import java.util.ArrayDeque

/**
 * A sequence of the files in the tree rooted at [start]. Each directory is visited either before the files
 * it contains ([Direction.TOP_DOWN]) or after them ([Direction.BOTTOM_UP]).
 *
 * The walk depth starts from [start] file which depth is 0, its children have depth 1, etc.
 *
 * @property start file or directory to traverse.
 * @property direction walk direction, top-down or bottom-up.
 * @property maxDepth the maximum directory depth to traverse. Unlimited.
 */
internal class FileTreeWalk
constructor (
    private val start: File,
    private val direction: Direction
) : Sequence<File> {

    // Fixed at Int.MAX_VALUE, so the stack-size check below does not limit depth in practice.
    private val maxDepth: Int = Int.MAX_VALUE

    /**
     * Returns an [Iterator] which traverses directories in the file tree.
     */
    override fun iterator(): Iterator<File> = WalkIterator()

    private abstract class WalkNode(val root: File) {
        /** Returns next node from the current walk step, or null if there are no more children to visit.
         */
        abstract fun next(): File?
    }

    private abstract class DirectoryNode(rootDir: File) : WalkNode(rootDir)

    /** The walk iterator class. */
    private inner class WalkIterator : AbstractIterator<File>() {

        /** Stack of directories to be visited. */
        private val stack = ArrayDeque<WalkNode>()

        init {
            // A start that is neither a directory nor a file gets no node, so the stack stays
            // empty.
            if (start.isDirectory) stack.push(createNode(start))
            else if (start.isFile) stack.push(FileNode(start))
            else done()
        }

        private fun createNode(file: File) = when(direction) {
            Direction.TOP_DOWN -> TopDownNode(file)
            Direction.BOTTOM_UP -> BottomUpNode(file)
        }

        override fun computeNext() {
            while (true) {
                // An empty stack ends the walk; each node is popped once its next() returns null.
                val top = stack.peek() ?: break
                val file = top.next()
                // A null means the node has nothing left, so the walk resumes in its parent node.
                if (file == null) {
                    stack.pop()
                } else if (file == top.root || !file.isDirectory || stack.size >= maxDepth) {
                    // Reached for the node's own root, for a plain file, or when the stack holds
                    // maxDepth nodes; any other directory gets its own node instead.
                    setNext(file)
                    return
                } else {
                    // In top-down order the new node's first next() returns its own root, which
                    // the root check then emits.
                    stack.push(createNode(file))
                }
            }
            done()
        }

        /**
         * Returns the root directory first, then the files it contains.
         */
        private inner class TopDownNode(rootDir: File) : DirectoryNode(rootDir) {

            private var started = false
            /** Files of the root directory, listed on first use. */
            private var files: Array<out File>? = null
            private var index = 0

            override fun next(): File? {
                // The root is returned before listFiles runs, so a directory is reported even if
                // its listing then fails.
                if (!started) {
                    started = true
                    return root
                }

                var fileList: Array<out File>? = files
                if (fileList != null && index >= fileList.size) {
                    return null
                }

                // listFiles returns null on an I/O error; both null and an empty array end this
                // node at once.
                if (fileList == null) {
                    fileList = root.listFiles()
                    files = fileList
                    if (fileList == null) {
                        return null
                    }
                    if (fileList.isEmpty()) {
                        return null
                    }
                }
                // Index advances after the read: with 3 files, calls two to four return entries 0,
                // 1 and 2, and call five returns null.
                return fileList[index++]
            }
        }

        /**
         * Returns the files the root directory contains first, then the root directory itself.
         */
        private inner class BottomUpNode(rootDir: File) : DirectoryNode(rootDir) {

            private var visited = false
            /** Files of the root directory, listed on first use. */
            private var files: Array<out File>? = null
            private var index = 0
            /** Set when the files of the root directory could not be listed. */
            private var done = false


            override fun next(): File? {
                // Once a listing has failed, done stops further listFiles calls; the root is still
                // returned once afterwards.
                if (!done) {
                    if (files == null) {
                        val fileList = root.listFiles()
                        files = fileList
                        if (fileList == null) {
                            done = true
                        }
                    }
                }

                val file = files
                // All children are handed out before the root, which gives bottom-up order.
                if (file != null && index < file.size) {
                    return file[index++]
                }

                if (!visited) {
                    visited = true
                    return root
                } else {
                    return null
                }
            }
        }

        /**
         * Visits just a file and finishes the iterator.
         */
        private inner class FileNode(rootFile: File) : WalkNode(rootFile) {

            /**
             * The single file is returned once, then null ends the node.
             */
            private var visited = false

            override fun next(): File? {
                if (visited) {
                    return null
                } else {
                    visited = true
                    return root
                }
            }
        }
    }
}
