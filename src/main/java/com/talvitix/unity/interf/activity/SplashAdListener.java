/*
 * Receives splash ad callbacks for SplashActivity. Most of them only log; an ad error or a
 * finished ad ends the splash.
 */
package com.talvitix.unity.interf.activity;

import com.talvitix.commons.XgzzUtils;
import com.talvitix.commons.advert.AdvertListener;

class SplashAdListener implements AdvertListener{
    final SplashActivity activity;
    SplashAdListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(int mediaIndex,String position) {
        XgzzUtils.log(1,"SplashActivity","AdvertListener Splash onAdShowed type "+mediaIndex+" position "+position);
    }

    @Override
    public void onAdError(int mediaIndex,String position, String errors) {
        XgzzUtils.log(1,"SplashActivity","AdvertListener Splash onAdShowed type "+mediaIndex+" position "+position);
        // In the foreground this finishes the splash now. Otherwise setting resumed makes the next
        // onResume finish it. For example, if the ad ends while the user is in another app,
        // returning triggers onResume, which sees true and finishes.
        if( activity.resumed){
            activity.finishSplash();
        }else {
            activity.resumed = true;
        }
    }

    @Override
    public void onAdFinished(int mediaIndex,String position) {
        XgzzUtils.log(1,"SplashActivity","AdvertListener Splash onAdShowed type "+mediaIndex+" position "+position);
        // Same gate as onAdError, so an error and a finished ad both close the splash.
        if(activity.resumed){
            activity.finishSplash();
        }else {
            activity.resumed = true;
        }
    }

    @Override
    public void onAdLoaded(int mediaIndex,String position) {
        XgzzUtils.log(1,"SplashActivity","AdvertListener Splash onAdShowed type "+mediaIndex+" position "+position);
    }

    @Override
    public void onAdRewarded(int mediaIndex,String position,String rewardName,int rewardNum) {
        XgzzUtils.log(1,"SplashActivity","AdvertListener Splash onAdRewarded type "+mediaIndex+" position "+position+" rewardName "+rewardName+" rewardNum "+rewardNum);
    }

    @Override
    public void onAdShowed(int mediaIndex,String position) {
        XgzzUtils.log(1,"SplashActivity","AdvertListener Splash onAdShowed type "+mediaIndex+" position "+position);
    }
}
