/*
 * Stores a single Marker instance, set once in the constructor and never changed.
 */
package app.parcel;

public final class LinkSpanHolder
{
  public static interface Marker {}
  
  private final Marker span;
  
  public LinkSpanHolder(Marker value)
  {
    span = value;
  }
}
