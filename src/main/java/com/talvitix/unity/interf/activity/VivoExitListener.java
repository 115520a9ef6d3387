/*
 * Receives the outcome of VivoUnionSDK.exit, which XGZZUnityPlayerActivity.onDestroy calls. Both
 * cancel and confirm are only logged, so neither changes the activity.
 */
package com.talvitix.unity.interf.activity;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.talvitix.commons.XgzzUtils;

class VivoExitListener implements VivoExitCallback {
    final XGZZUnityPlayerActivity activity;

    VivoExitListener(XGZZUnityPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onExitCancel() {
        XgzzUtils.log(1,"XGZZUnityPlayerActivity adver","vivo onExitCancel");
    }

    @Override
    public void onExitConfirm() {
        XgzzUtils.log(1,"XGZZUnityPlayerActivity adver","vivo onExitConfirm");
    }
}
