/*
 * Connects game code to the AATKit ad SDK by initialising it, creating one fullscreen and one
 * rewarded placement, showing them on request and tying their auto-reload to the activity
 * lifecycle. Static fields hold the placement ids and an enabled flag, which the static lifecycle
 * hooks and the instance methods called from GM code share. InitAddAppr has to run first, because
 * every other method does nothing until it sets the flag. Load and close results go back to the
 * game through the AddapptrCallbacks delegate that InitAddAppr registers.
 */
package com.cyrebex.nosz_kura;

import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.AATKitConfiguration;
import com.intentsoftware.addapptr.AATKitRuntimeConfiguration;
import com.intentsoftware.addapptr.PlacementSize;

public class AddApprExtension {
    /**
     * -1 means no placement has been created yet; InitAddAppr replaces both ids with the values
     * from AATKit.createPlacement.
     */
    private static int fullscreenPlacementId = -1;
    private static int rewardedVideoPlacementId = -1;
    /**
     * InitAddAppr sets this only after both placements exist, so the enabled-guarded methods do
     * not pass the initial -1 ids to AATKit.
     */
    private static boolean addApptrEnabled = false;

    public static int getFullscreenPlacementId() { return fullscreenPlacementId;}
    public static void setFullscreenPlacementId(int fullscreenPlacementId){ AddApprExtension.fullscreenPlacementId = fullscreenPlacementId;}
    public static int getRewardedVideoPlacementId(){return rewardedVideoPlacementId;}
    public static void setRewardedVideoPlacementId(int rewardedVideoPlacementId){ AddApprExtension.rewardedVideoPlacementId = rewardedVideoPlacementId;}
    public static boolean getAddApptrEnabled(){return addApptrEnabled;}
    public static void setAddApptrEnabled(boolean addApptrEnabled){ AddApprExtension.addApptrEnabled = addApptrEnabled;}

    /**
     * GM code passes booleans as doubles, so any nonzero value such as 1.0 or -2.0 counts as true
     * and only 0.0 counts as false.
     */
    private boolean ConvertDoubleToBool(double inputDouble) {
        return inputDouble!=0;
    }
    public static void onResumeActivity() {
        if(getAddApptrEnabled()) {
            // If Play services are unavailable, a resolution dialog is shown with request code 4,
            // but the SDK is still resumed below.
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(RunnerActivity.CurrentActivity);
            if (status != ConnectionResult.SUCCESS) {
                Dialog d = GoogleApiAvailability.getInstance().getErrorDialog(
                        RunnerActivity.CurrentActivity,
                        status,
                        4);
                // No dialog is available for errors the user cannot resolve
                if (d != null) {
                    d.show();
                }
            }
            AATKit.onActivityResume(RunnerActivity.CurrentActivity);
            // Auto-reload is restarted on every resume and stopped on pause, so placements only
            // load while the activity is in the foreground.
            AATKit.startPlacementAutoReload(getFullscreenPlacementId());
            AATKit.startPlacementAutoReload(getRewardedVideoPlacementId());
        }
    }
    public static void onPauseActivity(){
        if(getAddApptrEnabled()) {
            AATKit.stopPlacementAutoReload(getFullscreenPlacementId());
            AATKit.stopPlacementAutoReload(getRewardedVideoPlacementId());
            // This reverses the resume order: reloading stops first and the SDK is told about the
            // pause last.
            AATKit.onActivityPause(RunnerActivity.CurrentActivity);
        }
    }
    /**
     * Function showing the full screen add.
     *
     * @return always 0; the ad is shown asynchronously
     */
    public double ShowAddAppr(){
        if(getAddApptrEnabled()) {
            Log.i("AATKit: ", "ShowAddAppr");
            // The ad is shown later on the view handler, so the result can only be logged and this
            // method returns 0 at once; the game learns the outcome from the delegate events.
            RunnerActivity.ViewHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean success = AATKit.showPlacement(getFullscreenPlacementId());
                    if (!success) {
                        Log.e("AATKit: ", "Reklama nie załadowana");
                        // No full-screen ad was available.
                    }
                }
            });
        }
        return 0;
    }
    /**
     * Function initialising the AddApptr SDK.
     *
     * @param  testModeDouble           In GM code: boolean value that controls
     *                                  if test mode mode is enabled or not.
     * @param  testModeAccountId        In GM code: double value that controls
     *                                  the test mode account id.
     */
    public void InitAddAppr(double testModeDouble, double testModeAccountId) {
        // Once the SDK is enabled, repeat calls are no-ops.
        if(!getAddApptrEnabled()) {
            boolean testMode = ConvertDoubleToBool(testModeDouble);
            Log.i("AATKit: ", "InitAddAppr testMode=" + testMode + " testModeAccountId=" + (int) testModeAccountId);
            final AATKitConfiguration configuration = new AATKitConfiguration(RunnerActivity.CurrentActivity.getApplication());
            configuration.setDelegate(new AddapptrCallbacks());
            configuration.setUseDebugShake(testMode);
            // Consent starts as required and withheld, and stays that way until SetConsentAddAppr
            // reports otherwise.
            configuration.setConsentRequired(true);
            configuration.setSimpleConsent(AATKit.Consent.WITHHELD);
            if (testMode) {
                // The account id is truncated to int, so 74.9 becomes 74, and it is only applied
                // in test mode.
                configuration.setTestModeAccountId((int) testModeAccountId);
            }
            // Init, placement creation and enabling all happen on the UI thread, so Show and
            // consent calls made before this runnable runs are ignored.
            RunnerActivity.CurrentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    AATKit.init(configuration);
                    AddApprExtension.setFullscreenPlacementId(AATKit.createPlacement("Fullscreen", PlacementSize.Fullscreen));
                    AddApprExtension.setRewardedVideoPlacementId(AATKit.createPlacement("RewardedVideo", PlacementSize.Fullscreen));
                    Log.i("AATkit", "fullscreenPlacementId= " + AddApprExtension.getFullscreenPlacementId());
                    Log.i("AATkit", "rewardedVideoPlacementId= " + AddApprExtension.getRewardedVideoPlacementId());
                    AddApprExtension.setAddApptrEnabled(true);
                    // Any onResumeActivity call made while the SDK was disabled did nothing, so
                    // resuming here starts auto-reload for the new placements.
                    AddApprExtension.onResumeActivity();
                }
            });
        }
    }
    /**
     * Function informing the AddApptr SDK about GDPR consent.
     *
     * @param  consentObtainedDouble    In GM code: boolean value that indicates
     *                                  if consent for display advertising was obtained.
     */
    public void SetConsentAddAppr(double consentObtainedDouble) {
        // Calls made before init are dropped, so consent then stays withheld from the initial
        // configuration.
        if(getAddApptrEnabled()) {
            boolean consentObtained = ConvertDoubleToBool(consentObtainedDouble);
            Log.i("AATKit: ","SetConsentAddAppr=" + consentObtained);
            AATKitRuntimeConfiguration newConfiguration = new AATKitRuntimeConfiguration();
            newConfiguration.setConsentRequired(true);
            if(consentObtained){
                newConfiguration.setSimpleConsent(AATKit.Consent.OBTAINED);
            }
            else{
                newConfiguration.setSimpleConsent(AATKit.Consent.WITHHELD);
            }
            // Pushes the new consent state into the SDK that is already running, without
            // re-initialising it.
            AATKit.reconfigure(newConfiguration);
        }
    }
    /**
     * Function showing the v4vc add.
     *
     * @return always 0; the ad is shown asynchronously
     */
    public double ShowV4VCAddAppr(){
        if(getAddApptrEnabled()) {
            RunnerActivity.ViewHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This follows the same flow as ShowAddAppr but for the rewarded placement;
                    // the game grants the reward from the aatkitUserEarnedIncentive event, not
                    // from this call.
                    boolean success = AATKit.showPlacement(getRewardedVideoPlacementId());
                    if (!success) {
                        Log.e("AATKit: ", "Reklama nie załadowana");
                        // No full-screen ad was available.
                    }
                    Log.i("yoyo", "Opening Rewarded Ad!");
                }
            });
        }
        return 0;
    }
}
