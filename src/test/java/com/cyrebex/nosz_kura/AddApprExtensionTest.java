/*
 * Tests AddApprExtension against the stubbed runner and AATKit by reading the Android log: tag
 * "AATKit" holds what the SDK was told, "yoyo" the async events the runner delivered, and "AATKit:
 * " the extension's own messages. The extension keeps its flag and placement ids in static fields
 * that outlive a test, so @Before resets them before building a resumed RunnerActivity. Every log
 * read first idles the main looper, so work posted there has run.
 */
package com.cyrebex.nosz_kura;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** One test a job of the extension, run from the runner's activity as the game would. */
@RunWith(RobolectricTestRunner.class)
public class AddApprExtensionTest {
    private final AddApprExtension extension = new AddApprExtension();
    private ActivityController<RunnerActivity> runner;

    @Before
    public void startRunner() {
        AddApprExtension.setAddApptrEnabled(false);
        AddApprExtension.setFullscreenPlacementId(-1);
        AddApprExtension.setRewardedVideoPlacementId(-1);
        // setup() runs create, start and resume, so onResumeActivity has already run once; with
        // the SDK disabled it reaches nothing, as the lifecycle test checks.
        runner = Robolectric.buildActivity(RunnerActivity.class).setup();
    }

    private static List<String> logged(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** What the game received: the async events that the runner delivered. */
    private static List<String> events() {
        return logged("yoyo").stream().filter(msg -> msg.startsWith("async event")).collect(Collectors.toList());
    }

    private static String event(String type, String adType) {
        // Matches the stub RunnerJNILib's line, event type 70 and the map in insertion order, e.g.
        // event("new_add", "full_screen") gives "async event 70 {type=new_add,
        // ad_type=full_screen}".
        return "async event 70 {type=" + type + ", ad_type=" + adType + "}";
    }

    @Test
    public void initStartsTheSdkOnceAndLoadsBothPlacements() {
        extension.InitAddAppr(1, 12.9);
        int fullscreen = AddApprExtension.getFullscreenPlacementId();
        // The AATKit stub's placement list is static and never cleared, so ids keep growing across
        // tests; only non-negative and distinct are checked.
        assertTrue(fullscreen >= 0);
        assertNotEquals(fullscreen, AddApprExtension.getRewardedVideoPlacementId());
        // 12.9 reaches the SDK as account id 12, with the fraction cut off, and consent starts as
        // WITHHELD.
        assertEquals(asList("init debugShake=true testModeAccountId=12", "consentRequired=true consent=WITHHELD",
                "onActivityResume"), logged("AATKit"));
        // The stub loads a placement as soon as auto reload starts, so both new_add events arrive
        // during init, fullscreen first.
        assertEquals(asList(event("new_add", "full_screen"), event("new_add", "rewarded")), events());

        // A second init is ignored: the ids are unchanged, and since the log was not cleared the
        // count is still the first init's three lines.
        extension.InitAddAppr(1, 5);
        assertEquals(fullscreen, AddApprExtension.getFullscreenPlacementId());
        assertEquals(3, logged("AATKit").size());

        // Without test mode the account id is not passed on.
        AddApprExtension.setAddApptrEnabled(false);
        ShadowLog.clear();
        // Flag 0 turns off debug shake and sends account id 0 in place of 12.
        extension.InitAddAppr(0, 12.9);
        assertEquals("init debugShake=false testModeAccountId=0", logged("AATKit").get(0));
    }

    @Test
    public void showAddApprShowsTheFullscreenAdOnlyAfterInit() {
        assertEquals(0, extension.ShowAddAppr(), 0);
        assertEquals(emptyList(), events());

        extension.InitAddAppr(1, 12.9);
        ShadowLog.clear();
        assertEquals(0, extension.ShowAddAppr(), 0);
        // showPlacement reports the ad over (ad_watched), then auto reload loads the next one at
        // once (new_add).
        assertEquals(asList(event("ad_watched", "full_screen"), event("new_add", "full_screen")), events());
    }

    @Test
    public void showV4VCAddApprShowsTheRewardedAd() {
        extension.InitAddAppr(1, 12.9);
        ShadowLog.clear();
        assertEquals(0, extension.ShowV4VCAddAppr(), 0);
        // The rewarded placement's name starts with "Rewarded", so the stub also reports an earned
        // incentive, which arrives first as v4vc_ad_watched.
        assertEquals(asList(event("v4vc_ad_watched", "rewarded"), event("ad_watched", "rewarded"),
                event("new_add", "rewarded")), events());
    }

    @Test
    public void setConsentAddApprReconfiguresTheSdkOnlyAfterInit() {
        extension.SetConsentAddAppr(1);
        assertEquals(emptyList(), logged("AATKit"));

        extension.InitAddAppr(1, 12.9);
        ShadowLog.clear();
        // 1 maps to OBTAINED and 0 to WITHHELD, while consentRequired stays true.
        extension.SetConsentAddAppr(1);
        extension.SetConsentAddAppr(0);
        assertEquals(asList("consentRequired=true consent=OBTAINED", "consentRequired=true consent=WITHHELD"),
                logged("AATKit"));
    }

    @Test
    public void lifecycleChecksPlayServicesAndStopsAndRestartsLoading() {
        runner.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(emptyList(), logged("AATKit"));

        extension.InitAddAppr(1, 12.9);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        runner.pause();
        ShadowLog.clear();
        // Pause stops auto reload: the first show plays the ad already loaded but loads no new
        // one, and the second finds nothing loaded, so showPlacement returns false and the
        // extension logs its not-loaded message under "AATKit: ".
        extension.ShowAddAppr();
        extension.ShowAddAppr();
        assertEquals(asList(event("ad_watched", "full_screen")), events());
        assertEquals(asList("ShowAddAppr", "ShowAddAppr", "Reklama nie załadowana"), logged("AATKit: "));

        ShadowLog.clear();
        // Resume restarts auto reload, which in the stub loads at once.
        runner.resume();
        assertEquals(asList(event("new_add", "full_screen")), events());
    }

    @Test
    public void callbacksReportAnyPlacementButTheRewardedOneAsFullScreen() {
        AddApprExtension.setRewardedVideoPlacementId(1);
        // Callbacks need no init: with the rewarded id set to 1, placement 0 counts as fullscreen
        // even for an incentive.
        new AddapptrCallbacks().aatkitUserEarnedIncentive(0);
        assertEquals(event("v4vc_ad_watched", "full_screen"), events().get(0));
    }
}
