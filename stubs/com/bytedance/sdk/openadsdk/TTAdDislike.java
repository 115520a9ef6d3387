// Stand-in for the TT (Pangle) ad SDK: the dislike callback a banner takes.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onCancel();

        void onSelected(int position, String value);
    }
}
