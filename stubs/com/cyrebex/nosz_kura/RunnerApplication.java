/* Stand-in for the GameMaker runner's Application, the host that loads the extension. */
package com.cyrebex.nosz_kura;

import android.app.Application;

public class RunnerApplication extends Application {}
