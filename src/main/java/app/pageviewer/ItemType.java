/*
 * Lists the kinds of list item and maps each one to an int view type equal to its ordinal, with a
 * reverse map built once in the static block.
 */
package app.pageviewer;

import app.logging.Logger2;
import text.LogTags;

import java.util.Map;

public enum ItemType {
  ADDER,
  PADDING,
  PAGE;

  private static final String TAG = LogTags.tagFor(ItemType.class);

  /**
   * Values follow declaration order: ADDER 0, PADDING 1, PAGE 2; reordering the constants
   * renumbers them.
   */
  public int getValue() {
    return ordinal();
  }

  private static final Map<Integer, ItemType> sValueMap;

  /**
   * An unknown value is logged and returns null instead of throwing.
   */
  public static ItemType fromValue(int value) {
    ItemType itemType = sValueMap.get(value);
    if (itemType == null) {
      Logger2.debugFormat(TAG, "Unknown item type: %s", value);
    }
    return itemType;
  }

  static {
    com.google.common.collect.ImmutableMap.Builder<Integer, ItemType> builder =
        new com.google.common.collect.ImmutableMap.Builder<>();
    for (ItemType itemType : ItemType.values()) {
      builder.put(itemType.getValue(), itemType);
    }
    sValueMap = builder.buildOrThrow();
  }
}
