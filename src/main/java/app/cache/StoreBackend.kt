package app.cache

interface StoreBackend {
  val database: Database
  val transaction: Completable

  fun putString(
    id: String,
    value: String
  ): Completable

  fun<T : ViewState> readValue(id: String): Completable

  /**
   * The key fixes T, so a value can only be written under a key of its own type.
   */
  fun<T : ViewState> writeValue(
    id: String,
    key: SharedDataKey<T>,
    value: T
  ): Completable

  fun observeValue(key: SharedDataKey<ViewState>): Flowable<ViewState>

  fun<T : ViewState>  observeChanges(
    id: String,
    key: SharedDataKey<T>
  ): Observable<List<T>>
}
