// Stand-in for the ad SDK: the initialization status, which holds nothing here.
package com.google.android.gms.ads.f;

public class b_2 {
}
