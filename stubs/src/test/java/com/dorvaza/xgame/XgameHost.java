/* Stand-in for the Android device: starts the game activity under Robolectric and runs its main looper (see README). */
package com.dorvaza.xgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XgameHost {
    @Test
    public void run() {
        Robolectric.buildActivity(Xgame.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
