/*
 * Drives one session in order: a show before init, init, consent and both kinds of show, then a
 * pause, two shows and a resume. The main looper is idled after each step so posted work runs
 * before the next call, and every log line goes to standard output as it is written.
 */
package com.cyrebex.nosz_kura;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game's part against the runner's activity, as the game's code calls the
 * extension, and prints the Android log, so the run shows what the game received. Run it with the
 * README's command; surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Set before the activity is built, so the lifecycle's own log lines are printed too.
        ShadowLog.stream = System.out;
        ActivityController<RunnerActivity> runner = Robolectric.buildActivity(RunnerActivity.class).setup();
        AddApprExtension extension = new AddApprExtension();
        extension.ShowAddAppr();
        letTheLooperRun();
        extension.InitAddAppr(1, 12.9);
        letTheLooperRun();
        extension.SetConsentAddAppr(1);
        extension.ShowAddAppr();
        letTheLooperRun();
        extension.ShowV4VCAddAppr();
        letTheLooperRun();
        runner.pause();
        extension.ShowAddAppr();
        letTheLooperRun();
        // Auto reload stopped at the pause, so this second show finds no ad loaded.
        extension.ShowAddAppr();
        letTheLooperRun();
        runner.resume();
        letTheLooperRun();
    }

    private static void letTheLooperRun() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
