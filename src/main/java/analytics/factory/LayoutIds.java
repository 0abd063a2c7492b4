package analytics.factory;

/** Layout resource ids of the log viewer's rows. */
public final class LayoutIds {
  public static final int view_holder_event_header = com.dropbox.app.hellosign.R.layout.view_holder_event_header;
  public static final int view_holder_event_extas = com.dropbox.app.hellosign.R.layout.view_holder_event_extas;
}
