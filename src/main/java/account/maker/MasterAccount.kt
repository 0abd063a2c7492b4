/*
 * Marker type separating master accounts from app accounts.
 */
package account.maker

public interface MasterAccount : Account2
