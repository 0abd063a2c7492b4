/*
 * Lists the screens, modals, banners and tooltips an event can report as its action surface;
 * events log the constant's name, so renaming one changes logged data.
 */
package zalvolor.events

//
// MARK: - ActionSurface
//
enum class ActionSurface {
    HOME_SCREEN,
    TEMPLATE_SELECTION_SCREEN,
    TEMPLATE_SELECTION_EMPTY_FREE_SCREEN,
    TEMPLATE_SELECTION_EMPTY_PAID_SCREEN,
    PS_SUCCESS_MODAL,
    ADD_DOCS_SCREEN,
    ADD_SIGNERS_SCREEN,
    CC_EMAILS_SCREEN,
    EDITOR_SCREEN,
    MERGE_FIELDS_SCREEN,
    REVIEW_SCREEN,
    EDITOR_DROPDOWN,
    TEMPLATE_PREVIEW_SCREEN,
    SELECT_SIGNERS_SCREEN,
    SIGNATURE_REQUESTS_LEFT_BANNER,
    ADD_DOCS_ONBOARDING_WELCOME_SCREEN,
    EDITOR_ONBOARDING_TOOLTIPS
}
