/*
 * Holds an immutable account record: an id of exactly 40 characters, a team record, a name,
 * team-membership and disabled flags, and an email.
 */
package app.account;

import java.util.Arrays;

public class AccountInfo
{
    protected final String accountId;
    protected final AccountRecord team; 
    protected final String name; 
    protected final boolean teamMember; 
    protected final boolean disabled; 
    protected final String email; 

    public AccountInfo(String accountId, AccountRecord team, String name,
            boolean teamMember, boolean disabled, String email)
    {
        // The two length checks together accept only 40 characters. A null id fails here with a
        // NullPointerException, not an IllegalArgumentException.
        if (accountId.length() < 40)
        {
            throw new IllegalArgumentException("String 'accountId' is shorter than 40");
        }
        if (accountId.length() > 40)
        {
            throw new IllegalArgumentException("String 'accountId' is longer than 40");
        }
        this.accountId = accountId;
        this.team = team;
        this.name = name;
        this.teamMember = teamMember;
        this.email = email;
        this.disabled = disabled;
    }


    public int hashCode()
    {
        // Hashes all six fields in a fixed order. Arrays.hashCode accepts a null team, name or
        // email.
        return Arrays.hashCode(new Object[] { accountId, team, name, teamMember, email, disabled });
    }
}
