/*
 * Kinds of send workflow, logged by constant name as workflow_type.
 */
package zalvolor.events

//
// MARK: - WorkflowType
//
enum class WorkflowType {
    TEMPLATE,
    ONE_TIME_DOC,
    SELF_SIGN
}
