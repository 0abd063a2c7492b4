/*
 * Steps of the editor onboarding tooltips, logged by constant name.
 */
package zalvolor.events

//
// MARK: - EditorOnboardingTooltipStep
//
enum class EditorOnboardingTooltipStep {
    ONE,
    TWO,
    THREE
}
