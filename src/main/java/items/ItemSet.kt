package items

/** The items of a source ([app.paging2.CountedSource]), each once. */
interface ItemSet<T> : Set<T>
