// Stand-in for the vivo ads SDK's banner parameters.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
