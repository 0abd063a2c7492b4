/*
 * Filter choices; parcels store the ordinal, so constant order matters.
 */
package com.dropbox.core.docscanner_new;

public enum FilterType {
  ORIGINAL,
  BLACK_AND_WHITE,
  WHITEBOARD
}
