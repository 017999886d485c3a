/*
 * Stand-in for the GameMaker runner's activity, the host that loads the extension: it hands its
 * lifecycle to AddApprExtension as the runner does.
 */
package com.cyrebex.nosz_kura;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class RunnerActivity extends Activity {
    public static RunnerActivity CurrentActivity;
    public static Handler ViewHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AddApprExtension.onResumeActivity();
    }

    @Override
    protected void onPause() {
        AddApprExtension.onPauseActivity();
        super.onPause();
    }
}
