// Stand-in for the vivo ads SDK's reward video activity bridge: nothing is called on it.
package com.vivo.ad.video;

public class ActivityBridge {
}
