package com.cyrebex.nosz_kura;

import android.util.Log;

import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.BannerPlacementLayout;
import com.intentsoftware.addapptr.ad.VASTAdData;
import com.yoyogames.runner.RunnerJNILib;

public class AddapptrCallbacks implements AATKit.Delegate {
    /**
     * Event id passed with every map sent to the runner.
     */
    int EVENT_OTHER_SOCIAL = 70;

    @Override
    public void aatkitHaveAd(int placementId) {
        // A full-screen or banner ad just loaded.
        int event_map = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(event_map,"type", "new_add");
        // Any placement other than the rewarded one is reported as "full_screen", including banner
        // placements.
        if(AddApprExtension.getRewardedVideoPlacementId() == placementId){
            RunnerJNILib.DsMapAddString(event_map,"ad_type", "rewarded");
        }
        else{
            RunnerJNILib.DsMapAddString(event_map,"ad_type", "full_screen");
        }
        // The runner receives the map as an async event of type "new_add".
        RunnerJNILib.CreateAsynEventWithDSMap(event_map, EVENT_OTHER_SOCIAL);
    }
    @Override
    public void aatkitHaveAdForPlacementWithBannerView(int placementId, BannerPlacementLayout bannerPlacementLayout) {

    }
    @Override
    public void aatkitHaveVASTAd(int placementId, VASTAdData vastAdData) {

    }

    @Override
    public void aatkitNoAd(int placementId) {
        // A full-screen or banner ad load failed. No ad is loaded for the particular placement.
        // Wait for the next aatkitHaveAd notification
    }
   @Override
    public void aatkitPauseForAd(int placementId) {
    }
    @Override
    public void aatkitResumeAfterAd(int placementId) {
        // Full screen ad just closed.
        int event_map = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(event_map,"type", "ad_watched");
        // Fires when any full-screen ad closes, whether or not a reward was earned.
        if(AddApprExtension.getRewardedVideoPlacementId() == placementId){
            RunnerJNILib.DsMapAddString(event_map,"ad_type", "rewarded");
        }
        else{
            RunnerJNILib.DsMapAddString(event_map,"ad_type", "full_screen");
        }
        RunnerJNILib.CreateAsynEventWithDSMap(event_map, EVENT_OTHER_SOCIAL);
        Log.i("yoyo","POWROT OD REKLAMY!");
    }

    @Override
    public void aatkitShowingEmpty(int placementId) {
        // There is no ad to show.
    }
    @Override
    public void aatkitUserEarnedIncentive(int placementId) {
        // Sent in addition to the "ad_watched" event that fires on close, so GM code can grant the
        // reward only on this one.
        //Sending to GM
        int event_map = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(event_map,"type", "v4vc_ad_watched");
        if(AddApprExtension.getRewardedVideoPlacementId() == placementId){
            RunnerJNILib.DsMapAddString(event_map,"ad_type", "rewarded");
        }
        else{
            RunnerJNILib.DsMapAddString(event_map,"ad_type", "full_screen");
        }
        RunnerJNILib.CreateAsynEventWithDSMap(event_map, EVENT_OTHER_SOCIAL);
        Log.i("yoyo","POWROT Z REKLAMY V4VC!!!!!!!");
    }
    @Override
    public void aatkitObtainedAdRules(boolean fromTheServer) {
        // Ad delivery rules were obtained.
    }

    @Override
    public void aatkitUnknownBundleId() {
        // Provided bundle-id is wrong
    }

}
