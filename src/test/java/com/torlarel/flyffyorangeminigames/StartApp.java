package com.torlarel.flyffyorangeminigames;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric, its host here, and prints the scene shown as the clock runs. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() runs create through resume; the first line printed is the splash.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("shown: " + activity.sceneManager.getSceneType());
        // 3 s is past the 2 s splash delay, so the second line is the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("shown: " + activity.sceneManager.getSceneType());
    }
}
