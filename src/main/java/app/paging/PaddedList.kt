package app.paging

/**
 * A list of stored items with placeholders before them: positions count the placeholders before,
 * then the stored items, then any placeholders after, up to size.
 */
interface PaddedList {
    val placeholdersBefore: Int
    val storageCount: Int
    val size: Int
}
