/*
 * Holds Firebase connection values: the API key comes from each instance, while project ID,
 * project number and application ID are fixed values shared by all instances. Equality, hashing
 * and text form are written by hand so they cover all four values, since generated data-class
 * members would use only apiKey.
 */
package app.firebase

data class FirebaseEnvironment(val apiKey: String) {
  val projectId = "your-firebase-project-id"
  val projectNumber = "000000000000"
  val applicationId = "1:000000000000:android:0000000000000000"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FirebaseEnvironment) return false
    return projectId == other.projectId &&
      projectNumber == other.projectNumber &&
      applicationId == other.applicationId &&
      apiKey == other.apiKey
  }

  /**
   * Folds the four hashes with multiplier 31, in the same field order that equals compares them.
   */
  override fun hashCode(): Int {
    var result = projectId.hashCode()
    result = 31 * result + projectNumber.hashCode()
    result = 31 * result + applicationId.hashCode()
    return 31 * result + apiKey.hashCode()
  }

  override fun toString(): String =
    "FirebaseEnvironment(projectId=$projectId, projectNumber=$projectNumber, applicationId=$applicationId, apiKey=$apiKey)"
}
