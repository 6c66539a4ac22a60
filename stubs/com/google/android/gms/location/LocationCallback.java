// Stand-in for Play services' LocationCallback (the Play services host is missing).
package com.google.android.gms.location;

public class LocationCallback {
}
