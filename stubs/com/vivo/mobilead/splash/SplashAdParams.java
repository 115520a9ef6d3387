// Stand-in for the vivo ads SDK's splash parameters.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        /**
         * The timeout is ignored; this stub's splash never waits on a fetch.
         */
        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
