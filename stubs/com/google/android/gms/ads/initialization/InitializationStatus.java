// Stand-in for the ad SDK: the initialization status, which holds nothing here.
package com.google.android.gms.ads.initialization;

/**
 * An empty class here. The SDK's InitializationStatus is an interface that reports each adapter's
 * status.
 */
public class InitializationStatus {
}
