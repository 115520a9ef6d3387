/*
 * Unity host activity that loads the global config, counts launches and opens SplashActivity on
 * creation. When the splash returns, it starts Bugly for channels whose name does not end in
 * "_AS". On destroy, the vivo_AS channel hands exit to the vivo SDK.
 */
package com.talvitix.unity.interf.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.bugly.Bugly;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.unity.interf.XGZZUnityInfo;

public class XGZZUnityPlayerActivity extends UnityPlayerActivity {

    /**
     * "vivo_AS" gives true; "test" and null give false.
     */
    private boolean isAsChannel(String channel)
    {
        if(channel == null) return false;
        if(channel.endsWith("_AS"))return true;
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the splash started in onCreate. The result code is not checked, so Bugly
        // starts however the splash ended.
        if(requestCode == 1)
        {
            XgzzUtils.log(1,"XGZZUnityPlayerActivity adver","onActivityResult channel "+XGZZUnityInfo.channel+" buglyappid "+XGZZUnityInfo.buglyAppid);
            if(!isAsChannel(XGZZUnityInfo.channel))
            {
                // 检测是非AS包
                if(XGZZUnityInfo.buglyAppid!=null)
                {
                    XgzzUtils.log(1,"XGZZUnityPlayerActivity adver","onActivityResult init bugly");
                    Bugly.init(this,XGZZUnityInfo.buglyAppid,XGZZUnityInfo.ifDebug);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XgzzUtils.setAppContext(this);
        // Parsed before the splash starts, since SplashActivity and onActivityResult read
        // XGZZUnityInfo fields.
        XGZZUnityInfo.parseGlobalConfig(this);
        // 进行启动计数
        int cachedcount = XgzzUtils.getConfigInt(this,"app_run_count");
        // A negative stored value resets to 0; otherwise the count rises by one, so 3 becomes 4.
        // The cached and stored values stay equal.
        if(cachedcount<0)cachedcount = 0;
        else cachedcount ++;
        XgzzUtils.setCachedRunCount(cachedcount);
        XgzzUtils.putConfigInt(this,"app_run_count",cachedcount);

        //进入Splash
        Intent intent = new Intent(this,SplashActivity.class);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onDestroy() {
        if(XGZZUnityInfo.channel.equals("vivo_AS")){
            VivoUnionSDK.exit(this, new VivoExitListener(this));
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        XgzzUtils.log(1,"XGZZUnityPlayerActivity adver","UnityPlayerActivity onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        XgzzUtils.log(1,"XGZZUnityPlayerActivity adver","UnityPlayerActivity onResume");
    }
}
