/*
 * Builds the rewards screen and keeps it in step with shared state in GameResources. createScene
 * adds the background and header, then creates the inner PointsBar and LevelList, which add their
 * own children. refresh uses both helpers, so it must follow createScene or it hits a
 * NullPointerException. PointsBar turns totalScore into a bar length and a label. LevelList shows
 * 41 reward rows plus 3 fixed rows, unlocks a row once totalScore reaches its REWARD_POINTS entry,
 * and scrolls from touchState and touchY, which other code writes into GameResources.
 */
package com.torlarel.flyffyorangeminigames;

import d.a.c.d.o;
import d.a.c.d.p;

public abstract class RewardScene {

    private GameResources resources = GameResources.getInstance();

    d.a.e.b.b_2 activity;
    /**
     * The scroller sets this true on "down" and false on "move"; nothing in this class reads it.
     */
    boolean dragging ;
    org.andengine.opengl.d.e textureManager;
    d.a.b.b.a_2 camera;

    private d.a.c.f.e scene;
    private PointsBar pointsBar;
    private LevelList levelList;

    public RewardScene(d.a.e.b.b_2 activity, d.a.b.a_2 engine, d.a.b.b.a_2 camera, org.andengine.opengl.d.e textureManager) {
        this.activity = activity;
        this.camera = camera;
        this.textureManager = textureManager;
    }

    /**
     * Each call builds a new scene and replaces scene, pointsBar and levelList.
     */
    public d.a.c.f.e createScene() {
        scene = new d.a.c.f.e();

        d.a.c.g.b_2 background;
        background = new d.a.c.h.d_2(0, 0, GameResources.getInstance().tileGroupD.get(0), textureManager);
        background.S0(camera.k(), camera.h());
        scene.d0(background);

        d.a.c.h.d_2 topBar;
        topBar = new d.a.c.h.d_2(0, 0, GameResources.getInstance().tileGroupD.get(16), textureManager);
        topBar.S0(camera.k(), camera.h());
        topBar.e(0.5f);

        scene.d0(topBar);

        levelList = new LevelList(scene);

        d.a.c.g.b_2 headerRect;
        headerRect = new d.a.c.h.d_2(-10, -30, GameResources.getInstance().tileGroupD.get(16), textureManager);
        headerRect.S0(camera.k()+20, 365);
        scene.d0(headerRect);

        d.a.c.i.b_2 headerText;
        headerText = new d.a.c.i.b_2(0, 0, resources.font, "Rewards", textureManager);
        headerText.w(camera.k()/2-headerText.N0()/2-40, 130);
        headerText.C0(1.5f);
        scene.d0(headerText);

        d.a.c.h.d_2 headerIcon;
        // The x comes from headerText's K() and N0() after headerText has been moved and scaled,
        // so this line must stay after those calls.
        headerIcon = new d.a.c.h.d_2(headerText.K()+headerText.N0()+50, 125, GameResources.getInstance().tileGroupD.get(15), textureManager);
        scene.d0(headerIcon);

        pointsBar = new PointsBar(scene);

        // The cast needs the activity to also be a d.a.c.f.c_2, otherwise it throws
        // ClassCastException.
        scene.L0((d.a.c.f.c_2) activity);

        return scene;
    }

    public abstract void onExit();

    public d.a.c.f.e getScene() {return scene;}

    /**
     * onExit runs last, after the bar and list are updated and the newItemsAdded flag is cleared.
     * In SceneManager it calls onResultScreenShown.
     */
    public void refresh() {
        pointsBar.update();
        levelList.refresh();
        resources.newItemsAdded = false;

        onExit();

    }

    private class PointsBar {

        private d.a.c.h.d_2 bar;
        private d.a.c.h.d_2 barBackground;
        private d.a.c.i.b_2 pointsLabel;

        public PointsBar(d.a.c.f.e scene) {

            bar = new d.a.c.h.d_2(40, 210, GameResources.getInstance().tileGroupD.get(21), textureManager);
            scene.d0(bar);

            barBackground = new d.a.c.h.d_2(28, 200, GameResources.getInstance().tileGroupD.get(23), textureManager);
            scene.d0(barBackground);

            pointsLabel = new d.a.c.i.b_2(0, 0, resources.font, "0123456789", textureManager);
            pointsLabel.C0(1f);
            scene.d0(pointsLabel);

        }

        public void update() {
            // The bar value grows in proportion to totalScore: if N0 gave 450 and MAX_GAME_POINTS
            // were 1000, a score of 500 yields 225.
            float i = resources.totalScore * (barBackground.N0() / MainActivity.MAX_GAME_POINTS);
            // Any value above N0 - 18 is set to N0 - 25. With 450 that turns 440 into 425, while
            // values from 425 to 432 pass unchanged.
            if (i > barBackground.N0()-18) i = barBackground.N0()-25;
            bar.S0(i, 90);

            pointsLabel.d1(""+resources.totalScore);
            // The x is recomputed from pointsLabel.N0() after the new text is set.
            pointsLabel.w(camera.k()/2 - pointsLabel.N0()/2, 230);

            // GameUtils.log has an empty body, so these three calls produce no output.
            GameUtils.getInstance().log("mRewardPoint "+ resources.totalScore);
            GameUtils.getInstance().log("450 / MAX_GAME_POINTS "+ barBackground.N0()/MainActivity.MAX_GAME_POINTS);
            GameUtils.getInstance().log("status width "+i);
        }

    }

    private class LevelList {

        private d.a.c.h.d_2[] rowBackgrounds;
        private d.a.c.h.d_2[] rowIcons;
        private d.a.c.h.d_2[] lockOverlays;
        private d.a.c.h.d_2[] clearedIcons;

        private d.a.c.i.b_2[] scoreLabels;
        private d.a.c.i.b_2[] rowSubLabels;
        private d.a.c.i.b_2[] lockLabels;

        private d.a.c.h.d_2[] footerIcons;
        private d.a.c.h.d_2[] footerBackgrounds;
        private d.a.c.i.b_2[] footerLabels;
        private d.a.c.h.d_2 highlight;

        /**
         * startY is the offset captured at touch-down, lastY is the touch-down y, and lastPosition
         * with lastTime holds the last speed sample.
         */
        float startY;
        float lastY ;
        float lastPosition;
        long lastTime;

        int rowHeight = 120;

        /**
         * Absolute touch travel over the last sample taken at least 50 ms apart; on release it
         * sets both the fling's duration and its distance.
         */
        float scrollSpeed = 100;

        // Scrolls the list by following the touch state kept in the resources
        private d.a.c.a_2 scroller = new d.a.c.a_2() {


            @Override
            public void s0(float pSecondsElapsed) {
                super.s0(pSecondsElapsed);

                // touchState is a shared string ("down", "move", "up", "none") written outside
                // this class. Each s0 call acts on its current value.
                if (resources.touchState.equals("down"))
                {


                    scroller.e0();

                    dragging = true;

                    // Example: a press at touchY 500 while U() reports 345 gives startY 155, so a
                    // move to 400 passes 245 to w, keeping the original 345 plus the -100 drag.
                    startY = resources.touchY- scroller.U();
                    lastY = resources.touchY;
                }
                else if (resources.touchState.equals("up"))
                {

                    // A zero speed would give the j modifier below a zero duration of 0.014 * 0,
                    // so it is raised to 1.
                    if (scrollSpeed==0) scrollSpeed = 1;

                    float dragY = resources.touchY- startY;

                    // Keep scrolling in the direction of the last drag
                    if (lastY > resources.touchY){
                        scroller.w0(new d.a.c.d.j(0.014f * scrollSpeed, scroller.K(), scroller.K(), dragY, dragY - 2* scrollSpeed, d.a.f.m.k.e.b()));

                    } else {
                        scroller.w0(new d.a.c.d.j(0.014f * scrollSpeed, scroller.K(), scroller.K(), dragY, dragY + 2* scrollSpeed, d.a.f.m.k.e.b()));
                    }

                    // Resetting to "none" makes the release run only once.
                    resources.touchState = "none";
                }
                else if (resources.touchState.equals("move"))
                {

                    dragging = false;

                    scroller.w(0, resources.touchY - startY);

                    // Speed is sampled at most every 50 ms, as the difference of magnitudes
                    // between the previous sample and touchY.
                    if (System.currentTimeMillis()-lastTime > 50) {
                        lastTime = System.currentTimeMillis();
                        scrollSpeed = GameUtils.getInstance().difference(lastPosition, resources.touchY);
                        if (scrollSpeed == 0) {
                            GameUtils.getInstance().log("speed = 0");
                            // A still finger gives 0, which is floored to 0.1.
                            scrollSpeed = 0.1f;
                        }
                        lastPosition = resources.touchY;
                    }
                }

                // Checked on every s0 call, whatever the touch state: a U() value above 345 or
                // below -4365 is passed back to z as the bound.
                if (scroller.U() > 345) scroller.z(345);
                if (scroller.U() < -4365) scroller.z(-4365);

            }
        };

        public LevelList(d.a.c.f.e scene) {

            // 345 is the same start value refresh restores and the upper bound the scroller
            // enforces.
            scroller.w(0, 345);
            scene.d0(scroller);

            // The loop below reads REWARD_NAMES[i] and tileGroupE.get(i) for i up to 40, so each
            // needs at least 41 entries.
            rowBackgrounds = new d.a.c.h.d_2[41];
            rowIcons = new d.a.c.h.d_2[41];
            lockOverlays = new d.a.c.h.d_2[41];
            clearedIcons = new d.a.c.h.d_2[41];
            scoreLabels = new d.a.c.i.b_2[41];
            rowSubLabels = new d.a.c.i.b_2[41];
            lockLabels = new d.a.c.i.b_2[41];

            footerIcons = new d.a.c.h.d_2[3];
            footerBackgrounds = new d.a.c.h.d_2[3];
            footerLabels = new d.a.c.i.b_2[3];

            if (resources.unlockedItemCount>0) {
                // Created only when unlockedItemCount > 0, in the slot of row count - 1: a count
                // of 3 gives y 240, the same as row 2. The override also passes the scale to y0.
                highlight = new d.a.c.h.d_2(35, (resources.unlockedItemCount-1) * rowHeight, GameResources.getInstance().tileGroupD.get(22), textureManager) {
                    @Override
                    public void e(float pScale) {
                        super.e(pScale);
                        super.y0(pScale, pScale, pScale);
                    }
                };
                scroller.d0(highlight);
                highlight.S0(529, 103);
                highlight.D0(highlight.N0() / 2, highlight.M0() / 2);
                highlight.y0(1f, 1f, 1f);
                highlight.e(0.8f);

                highlight.w0(new d.a.c.d.h(new p(
                        new o(0.35f, 1f, 1.05f, 1f, 1.2f),
                        new o(0.35f, 1.05f, 1f, 1.2f, 1f))));
            }

            for (int i = 0; i < 41; i++) {

                // Rows sit rowHeight (120) apart, so row i is at y 120 * i and row 40 is at 4800.
                rowBackgrounds[i] = new d.a.c.h.d_2(35, rowHeight * i, GameResources.getInstance().tileGroupD.get(22), textureManager);
                rowBackgrounds[i].S0(529, 103);
                rowBackgrounds[i].z0(0, 0, 0, 0.8f);
                scroller.d0(rowBackgrounds[i]);
                scene.J0(rowBackgrounds[i]);

                rowIcons[i] = new d.a.c.h.d_2(58, rowHeight * i + 16, GameResources.getInstance().tileGroupE.get(i), textureManager);
                scroller.d0(rowIcons[i]);

                clearedIcons[i] = new d.a.c.h.d_2(450, rowHeight * i + 22, GameResources.getInstance().tileGroupD.get(38), textureManager);
                scroller.d0(clearedIcons[i]);

                scoreLabels[i] = new d.a.c.i.b_2(110, rowHeight * i + 25, resources.font, ""+ MainActivity.REWARD_NAMES[i], textureManager);
                scoreLabels[i].C0(0.7f);
                // This works out to x = 150 - 0.15 * N0; an N0 of 200 gives 120.
                scoreLabels[i].w(150 - (scoreLabels[i].N0() * 1.3f - scoreLabels[i].N0())/2, rowHeight * i + 25);
                // These four rows get a smaller C0 and x = 130 - 0.2 * N0.
                if (i==33 || i==34 || i==35 || i==38) {
                    scoreLabels[i].C0(0.5f);
                    scoreLabels[i].w(130 - (scoreLabels[i].N0() * 1.4f - scoreLabels[i].N0())/2, rowHeight * i + 25);
                }
                scroller.d0(scoreLabels[i]);



                lockOverlays[i] = new d.a.c.h.d_2(38, rowHeight * i, GameResources.getInstance().tileGroupD.get(22), textureManager);
                // Every overlay starts with E0(true); refresh then sets it per row.
                lockOverlays[i].E0(true);
                lockOverlays[i].S0(529, 103);
                lockOverlays[i].z0(0, 0, 0, 0.6f);
                scroller.d0(lockOverlays[i]);


                lockLabels[i] = new d.a.c.i.b_2(330 + 33, rowHeight * i + 18, resources.font, "Loooocked", textureManager);
                lockLabels[i].C0(0.75f);
                scroller.d0(lockLabels[i]);


                // The starting text is replaced by refresh, which sets each row's points through
                // d1.
                rowSubLabels[i] = new d.a.c.i.b_2(430, rowHeight * i + 47, resources.font, "0123456789 p a o i n t spts", textureManager);
                rowSubLabels[i].C0(0.8f);
                scroller.d0(rowSubLabels[i]);

            }

            for (int i = 0; i < 3; i++) {
                // Numbering continues after the reward rows, so the fixed rows sit at y 4920, 5040
                // and 5160.
                int j = i + 41;

                footerBackgrounds[i] = new d.a.c.h.d_2(35, rowHeight * j, GameResources.getInstance().tileGroupD.get(22), textureManager);
                footerBackgrounds[i].S0(529, 103);
                footerBackgrounds[i].z0(0, 0, 0, 0.8f);
                scroller.d0(footerBackgrounds[i]);

                footerIcons[i] = new d.a.c.h.d_2(58, rowHeight * j + 16, GameResources.getInstance().tileGroupD.get(37), textureManager);
                scroller.d0(footerIcons[i]);

                footerLabels[i] = new d.a.c.i.b_2(110, rowHeight * j + 25, resources.font, "Coming Soon!", textureManager);
                footerLabels[i].C0(0.7f);
                scroller.d0(footerLabels[i]);

            }
        }

        /**
         * Every row is first reset to the locked state, so a row relocks if totalScore has fallen
         * below its threshold; rows that qualify are then switched to unlocked.
         */
        public void refresh() {

            if (highlight!=null) highlight.w(35, (resources.unlockedItemCount - 1) * rowHeight);

            for (int i = 0; i < 41; i++) {
                rowSubLabels[i].d1(""+ MainActivity.REWARD_POINTS[i]);

                lockOverlays[i].E0(true);
                clearedIcons[i].E0(false);

                lockLabels[i].w(400, rowHeight * i + 10);
                lockLabels[i].d1("Locked!");

                // Example: with totalScore 150, a row needing 100 hides its overlay, shows its
                // cleared icon and blanks both labels.
                if (resources.totalScore >= MainActivity.REWARD_POINTS[i]) {
                    lockOverlays[i].E0(false);
                    clearedIcons[i].E0(true);
                    rowSubLabels[i].d1("");
                    lockLabels[i].d1("");
                }

            }

            // Reset the list to the top, then scroll to the last unlocked reward
            scroller.e0();
            scroller.w(0, 345);
            // Example: 5 unlocked items give -(600 - 915) = 315, and 0 items give 915.
            float x = -(resources.unlockedItemCount * rowHeight - 915);
            // Runs a 0.2 s b_2 first, then a 1.5 s j from 345 to x.
            scroller.w0(new p(
                    new d.a.c.d.b_2(0.2f),
                    new d.a.c.d.j(1.5f, 0, 0, 345, x,
                            d.a.f.m.k.g.b())));

        }

    }

}
