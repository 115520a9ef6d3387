// Stand-in for Admob's initialization status: handed over once initialization is complete.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
