/*
 * Shows a splash advert before the game screen. onCreate first requests any channel-required
 * permissions that are still missing. showSplashAd then runs, either once none are missing or when
 * the permission dialog returns: it initializes the advert SDKs and loads the ad, and finishes at
 * once if loading is refused. The resumed flag, shared with SplashAdListener, decides when an ad
 * ending closes the splash: immediately while in the foreground, otherwise at the next onResume.
 */
package com.talvitix.unity.interf.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vivo.unionsdk.open.VivoUnionSDK;
import com.talvitix.commons.XgzzSdk;
import com.talvitix.commons.XgzzUtils;
import com.talvitix.unity.interf.R;
import com.talvitix.unity.interf.XGZZUnityInfo;
import com.talvitix.unity.interf.XGZZUnityManager;

import java.util.ArrayList;

public class SplashActivity extends Activity {

    /**
     * True from onResume until onPause. SplashAdListener also sets it when the ad ends while the
     * activity is paused, so the following onResume closes the splash.
     */
    boolean resumed = false;

    // 初始化广告平台，参数以整数键存入 SparseArray
    private void initAdvert()
    {
        XgzzUtils.log(1,"SplashActivity","adver init in XGZZUnityPlayerActivity");
        XgzzUtils.log(1,"SplashActivity","get um param umappid "+XGZZUnityInfo.umAppid+" ifdebug "+XGZZUnityInfo.ifDebug+" ifuselocal "+XGZZUnityInfo.ifUseLocal+" channel "+XGZZUnityInfo.channel);
        // Optional entries are left out rather than stored empty: the appid only when non-null,
        // and the debug and local flags only when true, as "1".
        SparseArray<String> p = new SparseArray<>();
        if(XGZZUnityInfo.umAppid!=null)
        {
            p.put(2,XGZZUnityInfo.umAppid);
        }
        p.put(1,XGZZUnityInfo.channel);
        if(XGZZUnityInfo.ifDebug)
        {
            p.put(3,"1");
        }
        p.put(6,XGZZUnityInfo.appname);
        p.put(7, XGZZUnityInfo.appdesc);
        if(XGZZUnityInfo.ifUseLocal)
        {
            p.put(21,"1");
        }
        XgzzSdk.init(this,p);
        // Only the vivo_AS channel starts a second SDK, and only when a vivo app id is set.
        switch (XGZZUnityInfo.channel)
        {
            case "vivo_AS":
                if(!XgzzUtils.isNullOrEmpty(XGZZUnityInfo.vivoAppid))
                {
                    VivoUnionSDK.initSdk(this, XGZZUnityInfo.vivoAppid, XGZZUnityInfo.ifDebug);
                }
                break;
        }
    }


    @TargetApi(23)
    private void requestMissingPermissions(ArrayList<String> permissions)
    {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for(String permission:permissions)
        {
            if(checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)permissionsToRequest.add(permission);
        }
        // When everything is already granted no dialog appears, so the ad is shown directly.
        if(permissionsToRequest.size()>0)
        {
            String[] requestPermissions = permissionsToRequest.toArray(new String[0]);
            requestPermissions(requestPermissions, 101);
        }
        else
        {
            showSplashAd();
        }
    }

    private void showSplashAd()
    {
        initAdvert();
        SplashAdListener splashAdListener = new SplashAdListener(this);
        // On a false return the splash finishes at once instead of waiting for listener callbacks.
        if(!XGZZUnityManager.loadAndShowAdvertisement(this,"splash_position",findViewById(R.id.ad_container),splashAdListener,null))this.finishSplash();
    }

    final void finishSplash()
    {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ArrayList<String> permissions = XgzzSdk.getRequiredPermissions(XGZZUnityInfo.channel);
        if(permissions.size()>0)
        {
            requestMissingPermissions(permissions);
        }
        else
        {
            showSplashAd();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            // The ad is shown whatever the grant results, so denied permissions do not block the
            // game.
            case 101:
                showSplashAd();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 第二次回到前台时结束闪屏
        if(resumed){
            finishSplash();
        }else {
            resumed = true;
        }
    }
}
