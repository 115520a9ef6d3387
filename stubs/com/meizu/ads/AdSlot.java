// Stand-in for the Meizu ad SDK's banner slot.
package com.meizu.ads;

public class AdSlot {
    public static class Builder {
        public Builder setBlockId(String blockId) {
            return this;
        }

        public Builder setInterval(int seconds) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
