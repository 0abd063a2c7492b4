/*
 * Holds a staged value beside a live one: setPending changes only the staged value until commit
 * copies it to current, with every accessor synchronized on this instance.
 */
package app.parcel;

public final class BufferedValue<T>
{
    private T current = null;
    private T pending = null;

    public final synchronized T getCurrent()
    {
        return current;
    }

    public final synchronized T getPending()
    {
        return pending;
    }

    public final synchronized void setPending(T value)
    {
        this.pending = value;
    }

    public final synchronized void commit()
    {
        this.current = this.pending;
    }
}
