/*
 * Builds the main menu scene with a background tile, a logo on its own layer, a hidden ground
 * scroller and a set of buttons whose taps go to abstract callbacks that a subclass supplies.
 * createScene must run before getScene or reset, because it creates both the scene and the ground
 * they use. A callback handed to the scene advances the ground by the elapsed seconds. The sound
 * toggle counts how often it is switched on, and the reward button grants a bonus only when that
 * count is exactly 5; reset clears the count.
 */
package com.torlarel.flyffyorangeminigames;

import com.torlarel.flyffyorangeminigames.n.GroundScroller;

import d.a.c.d.n;
import d.a.c.d.p;

public abstract class MainMenuScene {

    private org.andengine.opengl.d.e vertexManager;

    private GameResources gameData = GameResources.getInstance();

    private GameUtils utils = GameUtils.getInstance();

    private MainActivity activity;

    private d.a.b.b.a_2 camera;

    private GroundScroller ground;

    private d.a.c.f.e scene;

    /**
     * Number of times the sound toggle has been switched on since construction or the last reset;
     * the reward button compares it with 5.
     */
    private int tapCount;

    public MainMenuScene(MainActivity main, d.a.b.b.a_2 cam, org.andengine.opengl.d.e vertman) {
        activity = main;
        camera = cam;
        vertexManager = vertman;
    }

    /**
     * Reads the ground field inside the callback, so it is only wired up after createScene has
     * built the ground.
     */
    private void addUpdateHandler(d.a.c.f.e scene) {
        scene.x0(new d.a.b.c.c_2() {

            @Override
            public void L(float secondsElapsed) {
                ground.update(secondsElapsed);
            }
        });
    }

    // Rocks the entity back and forth between two random angles forever
    private void addWobbleEffect(d.a.c.a_2 art) {
        // Per the ranges passed, the start angle is drawn from -2..-5 and the end angle from 2..5,
        // so each swing crosses zero; the two leg durations are drawn separately from 0.2..0.8, so
        // buttons given this effect fall out of step with each other.
        float fromAngle = utils.randomFloat(-2, -5);
        float toAngle = utils.randomFloat(2, 5);
        float firstDuration = utils.randomFloat(0.2f, 0.8f);
        float secondDuration = utils.randomFloat(0.2f, 0.8f);

        art.p(fromAngle);
        p pSequence = new p(
                new n(firstDuration, fromAngle, toAngle, d.a.f.m.k.d_2.b()),
                new n(secondDuration, toAngle, fromAngle, d.a.f.m.k.d_2.b())
        );
        art.w0(new d.a.c.d.h(pSequence));
    }

    public d.a.c.f.e createScene() {

        scene = new d.a.c.f.e();

        // Tile 39 of tileGroupD is the menu background; it is sized from the camera's values.
        d.a.c.g.b_2 bgSprite = new d.a.c.h.d_2(0, 0, GameResources.getInstance().tileGroupD.get(39), vertexManager);
        bgSprite.S0(camera.k(), camera.h());
        scene.d0(bgSprite);

        d.a.c.a_2 backgroundLayer = new d.a.c.a_2();
        backgroundLayer.w0(new d.a.c.d.h(new p(
                new d.a.c.d.j(1, 0, 0, 0, -20),
                new d.a.c.d.j(1, 0, 0, -20, 0)
        )));
        scene.d0(backgroundLayer);

        d.a.c.a_2 logoSprite = new d.a.c.h.d_2(150, 159, GameResources.getInstance().tileGroupD.get(13), vertexManager);
        backgroundLayer.d0(logoSprite);
        logoSprite.C0(1.5f);

        // The ground is created hidden; reset later gives it a speed of 0.2.
        ground = new GroundScroller(scene, camera, activity);
        ground.hide();

        // Reward button: the subclass callback runs before the bonus is decided, so it still sees
        // the previous bonusCount. Example: switch sound on five times, then tap, and bonusCount
        // becomes 100; at any other count, including 6, it is set back to 0.
        new GameButton(scene, 16, 900, 80, 80, 6, 0, activity) {
            @Override
            public void onTap() {
                onRewardPressed();
                if(tapCount == 5) {
                    gameData.bonusCount = 100;
                    gameData.powerupSound.h();
                } else {
                    gameData.bonusCount = 0;
                }
            }
        };

        GameUtils.getInstance().log("mSound: " + gameData.sound);

        // The toggle starts in the on state when the saved sound value is 1. Switching on stores 1
        // and increments tapCount; switching off stores 0. SaveDataManager persists gameData.sound
        // under "mSound".
        new GameButton(scene, 500, 900, 80, 80, 11, 12, 0, activity,
            gameData.sound == 1) {
                @Override
                public void onToggleOn() {
                    activity.n().g().e(1f);
                    gameData.music.h();

                    gameData.sound = 1;
                    tapCount++;
                }

                @Override
                public void onToggleOff() {
                    activity.n().g().e(0f);
                    gameData.music.g();

                    gameData.sound = 0;
                }
            };

        GameButton infoButton = new GameButton(scene, 85, 530, 0, 0, 1, 0, activity) {
            @Override
            public void onTap() {
                MainMenuScene.this.onInfoPressed();
            }
        };

        // The value handed over is the constructor's corner plus half the button's size; for
        // example, a 100-wide button at x 85 gets 135.
        infoButton.B0(infoButton.getWidth()/2 + 85, infoButton.getHeight()/2 + 530);

        addWobbleEffect(infoButton);

        GameButton playButton = new GameButton(scene, 240, 530, 0, 0, 37, 2, activity) {
            @Override
            public void onTap() {
                MainMenuScene.this.onPlayPressed();
            }
        };

        playButton.B0(playButton.getWidth()/2 + 240, playButton.getHeight()/2 + 530);

        addWobbleEffect(playButton);

        GameButton shopButton = new GameButton(scene, 400, 530, 0, 0, 25, 2, activity) {
            @Override
            public void onTap() {
                MainMenuScene.this.onShopPressed();
            }
        };

        shopButton.B0(shopButton.getWidth()/2 + 400, shopButton.getHeight()/2 + 530);

        addWobbleEffect(shopButton);

        new GameButton(scene, 229, 850, 0, 0, 9, 0, activity){
            @Override
            public void onTap() {
                onBackPressed();
            }
        };

        addUpdateHandler(scene);

        scene.L0(activity);

        return scene;
    }

    public abstract void onRewardPressed();

    public abstract void onInfoPressed();

    public abstract void onShopPressed();

    public abstract void onPlayPressed();

    public abstract void onBackPressed();

    public d.a.c.f.e getScene() {
        return scene;
    }

    /**
     * Needs createScene first, since ground is null until then. Clearing tapCount means the bonus
     * needs five fresh sound toggles.
     */
    public void reset() {
        ground.setSpeed(0.2f);
        tapCount = 0;
    }

}
