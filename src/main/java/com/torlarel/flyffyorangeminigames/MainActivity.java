/*
 * Hosts the mini games in one engine activity. It fixes a 600 by 1024 camera and loads every tile
 * group, sound, the music and the font into the shared GameResources instance. Only then does it
 * build the scenes through SceneManager, which is given the loaded save data. Scene creation
 * starts on the splash, and a main-looper timer switches to the menu two seconds later. A banner
 * is laid over the engine view, and the public hooks at the end let callers drive the ad manager.
 * Touches reaching the scene are copied into GameResources for other code to read.
 */
package com.torlarel.flyffyorangeminigames;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends d.a.e.b.b_2 implements d.a.c.f.c_2 {

    // Total points that unlock each of the 41 rewards
    public static final int[] REWARD_POINTS = {
            20, 50, 100, 150, 200, 300, 400, 500, 600, 700,
            800, 900, 1000, 1200, 1400, 1600, 1800, 2000, 2250, 2500,
            2750, 3000, 3300, 3600, 3900, 4200, 4500, 4850, 5200, 5550,
            5900, 6300, 6700, 7100, 7500, 7950, 8400, 8850, 9300, 9750,
            10000};

    /**
     * Holds 41 names, the same count as REWARD_POINTS.
     */
    public static final String[] REWARD_NAMES = {
            "Blue Sky", "Sunflower", "Butterfly", "Red Ball", "Rainbow",
            "Night Sky", "Snowfall", "Autumn Leaves", "Bubbles", "Cherry Tree",
            "Ladybug", "Kite", "Moon", "Stars", "Sunset",
            "Cupcake", "Balloon", "Fish Bowl", "Hat", "Scarf",
            "Glasses", "Bow Tie", "Crown", "Umbrella", "Rain",
            "Thunder", "Fireflies", "Beach", "Sand Castle", "Snowman",
            "Christmas Tree", "Pumpkin", "Easter Egg", "Double Tap To Jump", "Shake To Wake Up",
            "Tilt To Roll Around", "Fireworks", "Space", "Random Daily Background", "Golden Fur",
            "Party Mode"};

    // The cap on total points, and the full points bar
    public static final int MAX_GAME_POINTS = 10000;

    /**
     * Fetched through getInstance, so what is loaded here is seen by any code that fetches the
     * same instance.
     */
    private GameResources resources = GameResources.getInstance();

    private d.a.b.b.a_2 camera;

    private SaveDataManager saveDataManager;

    AdManager adManager;

    /**
     * Package-visible, as adManager is, so the tests read both directly.
     */
    SceneManager sceneManager;

    @Override
    protected d.a.b.b.a_2 onCreateCamera() {
        // Kept in a field so onCreateScene can hand the same camera to SceneManager; the test
        // harness scales its touches by this 600 by 1024 size.
        camera = new d.a.b.b.a_2(600, 1024);
        return camera;
    }

    @Override
    protected void onCreateResources() throws IOException {
        // The counts must match the numbered image files under each prefix; the tests expect 42,
        // 41 and 38 regions.
        loadRegions(resources.tileGroupD, "gfx/d", 42);
        loadRegions(resources.tileGroupE, "gfx/e", 41);
        loadRegions(resources.tileGroupF, "gfx/f", 38);

        resources.launchSound = new d.a.a.g.a_2(this, "sfx/launch.wav");
        resources.resetSound = new d.a.a.g.a_2(this, "sfx/reset.wav");
        resources.nomSound = new d.a.a.g.a_2(this, "sfx/nom.wav");
        resources.missSound = new d.a.a.g.a_2(this, "sfx/miss.wav");
        resources.tickSound = new d.a.a.g.a_2(this, "sfx/tick.wav");
        resources.scoreSound = new d.a.a.g.a_2(this, "sfx/score.wav");
        resources.hitSound = new d.a.a.g.a_2(this, "sfx/hit.wav");
        resources.flapSound = new d.a.a.g.a_2(this, "sfx/flap.wav");
        resources.pointSound = new d.a.a.g.a_2(this, "sfx/point.wav");
        resources.powerupSound = new d.a.a.g.a_2(this, "sfx/powerup.wav");
        resources.dieSound = new d.a.a.g.a_2(this, "sfx/die.wav");
        resources.levelUpSound = new d.a.a.g.a_2(this, "sfx/levelup.wav");
        resources.placeSound = new d.a.a.g.a_2(this, "sfx/place.wav");
        resources.perfectSound = new d.a.a.g.a_2(this, "sfx/perfect.wav");
        resources.badSound = new d.a.a.g.a_2(this, "sfx/bad.wav");
        resources.music = new d.a.a.f.a_2(this, "mfx/music.wav");

        resources.font = new org.andengine.opengl.a.a_2(Typeface.DEFAULT_BOLD, 48);
        resources.fontTexture = new org.andengine.opengl.a.g(Typeface.DEFAULT_BOLD, 48);
    }

    // Each group is one atlas texture holding the regions of its numbered images
    private void loadRegions(ArrayList<org.andengine.opengl.c.j.d_2> group, String path, int count) throws IOException {
        // One atlas per call, so each group's regions share one texture.
        org.andengine.opengl.c.a texture = new org.andengine.opengl.c.a(this);
        // Clearing first keeps a repeat load from appending a second set to the same list.
        group.clear();
        for (int i = 0; i < count; i++) {
            // Names run from 0 to count minus one; for example gfx/d0.png up to gfx/d41.png for
            // the 42 regions.
            group.add(texture.a(path + i + ".png"));
        }
    }

    @Override
    protected void onCreateScene() {
        saveDataManager = new SaveDataManager(this);
        // Preferences are read before any scene is built, so scenes see saved sound, scores and
        // points from their start.
        saveDataManager.loadPreferences(this);

        sceneManager = new SceneManager(this, n(), camera, saveDataManager);
        sceneManager.initGameScenes();
        sceneManager.initGameOverScene();
        sceneManager.createMenuScene();
        sceneManager.createRewardScene();
        sceneManager.createRewardInfoScene();
        sceneManager.createInfoScene();
        sceneManager.createSplashScene();

        // Music starts only when the saved sound setting is 1; any other value keeps it silent.
        if (resources.sound == 1) resources.music.h();

        sceneManager.showScene(SceneManager.SceneType.SPLASH);
        // Posted to the main looper, so the menu replaces the splash only once 2000 ms have passed
        // on that looper; the harness advances past it with run(2.5f).
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sceneManager.showScene(SceneManager.SceneType.MENU);
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made first: the engine creates the scenes, which use it, in super.onCreate or later
        adManager = new AdManager(this);
        super.onCreate(savedInstanceState);
        // Added after super.onCreate has installed the engine's view, so the banner becomes the
        // content's second child, stretched across the width and pinned to the bottom.
        addContentView(adManager.getBannerAd(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adManager.loadBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumed after the activity, while on pause and destroy the banner goes first, in mirror
        // order.
        adManager.resumeBanner();
    }

    @Override
    protected void onPause() {
        adManager.pauseBanner();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adManager.destroyBanner();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour never runs here; the null check
        // covers a back press before onCreateScene has built the scene manager.
        if (sceneManager != null) sceneManager.onBackPressed();
    }

    // Scene touch listener: keeps the last touch for the rewards list to scroll
    @Override
    public boolean e(d.a.c.f.e scene, d.a.d.b.a_2 event) {
        // Coordinates are copied on every event, before the state is classified.
        resources.touchX = event.d();
        resources.touchY = event.e();
        // The checks run in this order, so an event matching the first is stored as down; one
        // matching none of the three keeps the earlier state while its coordinates still update.
        if (event.f()) {
            resources.touchState = "down";
        } else if (event.a() == MotionEvent.ACTION_MOVE) {
            resources.touchState = "move";
        } else if (event.h()) {
            resources.touchState = "up";
        }
        // Returning true reports every event as handled.
        return true;
    }

    /**
     * These four hooks only forward to AdManager, so whoever calls them decides when ads load,
     * show and hide.
     */
    public void onSceneChange() {
        adManager.preloadInterstitial();
    }

    public void onResultScreenShown() {
        adManager.showBanner();
    }

    public void onResultScreenLeft() {
        adManager.hideBanner();
    }

    public void onGameFinished() {
        adManager.showInterstitialAndHideBanner();
    }
}
