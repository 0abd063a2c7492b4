package com.dropbox.common.android.analytics_impl;

/** Ids of the variables of this module's data-binding layouts (the event rows of the log viewer). */
public class BR {
  public static final int _all = 0;
  public static final int eventName = 1;
  public static final int extras = 2;
  public static final int isExpanded = 3;
  public static final int onEventExpanded = 4;
}
