package zalvolor.events

//
// MARK: - SrStateType
//
enum class SrStateType {
    DRAFT,
    FINAL
}
