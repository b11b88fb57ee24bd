/*
 * Shows a full-screen rewards-info overlay explaining that unlocked items are used by a companion
 * live wallpaper, with a toggle for whether to show it again. All visuals are built around one
 * root entity. The toggle writes gameData.showRewardInfo directly, and SaveDataManager persists
 * that field.
 */
package com.torlarel.flyffyorangeminigames;

public class RewardInfoScene extends d.a.c.f.e {

    private d.a.e.b.b_2 activity;

    private d.a.b.b.a_2 camera;

    private org.andengine.opengl.d.e vertexManager;

    private GameResources gameData = GameResources.getInstance();

    private GameButton showInfoToggle;

    private d.a.c.a_2 rootSprite;

    public RewardInfoScene(d.a.e.b.b_2 main, d.a.b.b.a_2 cam, org.andengine.opengl.d.e vbom) {

        activity = main;
        camera = cam;
        vertexManager = vbom;

        rootSprite = new d.a.c.a_2();

        rootSprite.w(-20, -40);

        d0(rootSprite);

        d.a.c.g.b_2 bgSprite = new d.a.c.h.d_2(0,0, gameData.tileGroupD.get(5), vertexManager);
        bgSprite.S0(camera.k(), camera.h());
        rootSprite.d0(bgSprite);

        // Placed at (-5,-5) and given the camera values plus 10, unlike the plain camera values of
        // the first sprite, so it overhangs that sprite by 5 on every side.
        d.a.c.h.d_2 bgSpriteTransparent = new d.a.c.h.d_2(-5,-5, gameData.tileGroupD.get(16), vertexManager);
        bgSpriteTransparent.S0(camera.k() + 10, camera.h() + 10);
        bgSpriteTransparent.e(0.7f);
        rootSprite.d0(bgSpriteTransparent);

        d.a.c.a_2 infoText1 = new d.a.c.i.b_2(125, 210,
                gameData.font, "Rewards Info", vertexManager);
        infoText1.C0(1.1f);
        rootSprite.d0(infoText1);

        d.a.c.h.d_2 cross = new d.a.c.h.d_2(445, 206, GameResources.getInstance().tileGroupD.get(15), vertexManager);
        rootSprite.d0(cross);

        // The wallpaper name comes from a string resource and is spliced into the message twice.
        String LWP = activity.getString(R.string.lwp_name);

        d.a.c.a_2 infoText2 = new d.a.c.i.b_2(0, 280,
                gameData.font, "All the unlocked items and\n" +
                "features are used for\n" +
                 LWP + " Live Wallpaper.\n\nMake sure to download and\n" +
                "install " + LWP + " Live\nWallpaper to enjoy all the\n" +
                "unlocked items and\nfeatures!", vertexManager);
        infoText2.C0(0.7f);
        rootSprite.d0(infoText2);

        // The toggle's starting state is the current showRewardInfo; each change reaches storage
        // only when savePreferences runs.
        showInfoToggle = new GameButton(this, 60, 760, 0,0, 18, 19, 0,
                activity, gameData.showRewardInfo) {
            @Override
            public void onToggleOn() {
                gameData.showRewardInfo = true;
            }

            @Override
            public void onToggleOff() {
                gameData.showRewardInfo = false;
            }
        };

        d.a.c.a_2 infoText3 = new d.a.c.i.b_2(125, 800,
                gameData.font, "Show info next time",
                vertexManager);
        infoText3.C0(0.8f);
        rootSprite.d0(infoText3);

        // The activity is cast to d.a.c.f.c_2 here, so construction throws ClassCastException if
        // the activity passed is not of that type.
        L0((d.a.c.f.c_2) activity);
    }
}
