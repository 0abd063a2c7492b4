/*
 * Feedback component whose nested ParentComponent interface can create new instances of it.
 */
package feedback.viewmodel

public interface FeedbackComponentProvider : FeedbackComponent {
    public interface ParentComponent {
        public fun createComponent(): FeedbackComponentProvider
    }
}
