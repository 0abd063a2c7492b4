/*
 * Connection categories that NetworkStatus caches and returns from getNetworkType.
 */
package network;

public enum NetworkType {
  OFFLINE,
  ONLINE_WITH_UNKNOWN_TYPE,
  ROAMING,
  WWAN_EDGE,
  WWAN_3G,
  WWAN_3G_PLUS,
  WWAN_4G,
  WIFI,
  NUM_VALUES
}
