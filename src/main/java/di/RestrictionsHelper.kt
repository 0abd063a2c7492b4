/*
 * Reads the team EMM token string from the restrictions Bundle that a RestrictionsSource supplies;
 * RestrictionsManagerSource gets that Bundle from the system RestrictionsManager.
 */
package di

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle

class RestrictionsHelper(
  private val source: RestrictionsSource
) {

  /**
   * Null when no Bundle comes back or the Bundle holds no string under the key.
   */
  fun getTeamEmmToken(): String? =
    source.getApplicationRestrictions()?.getString(TEAM_EMM_TOKEN)

  interface RestrictionsSource {
    fun getApplicationRestrictions(): Bundle?
  }

  class RestrictionsManagerSource(context: Context) : RestrictionsSource {

    /**
     * The manager is looked up once per source, but the restrictions are read again on every call.
     */
    private val restrictionsManager: RestrictionsManager =
      context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager

    override fun getApplicationRestrictions(): Bundle? =
      restrictionsManager.applicationRestrictions
  }

  private companion object {
    private val TEAM_EMM_TOKEN = "team_emm_token"
  }
}
