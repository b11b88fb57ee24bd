/*
 * Creates every screen of the app, wires their callbacks to each other, and switches between them.
 * The host must call initGameScenes, initGameOverScene and the create methods before showScene
 * reaches those types, because each case reads a field those methods fill. showScene notifies the
 * activity, records the current SceneType and passes the matching scene to engine.B, sometimes
 * with a per-scene reset. resources.mode, set by the menu callbacks, tells the game-over screen
 * which game to restart.
 */
package com.torlarel.flyffyorangeminigames;

import com.torlarel.flyffyorangeminigames.n.GameScene;
import com.torlarel.flyffyorangeminigames.o.CakeGameScene;
import com.torlarel.flyffyorangeminigames.stacking.StackScene;

public class SceneManager {

    private GameResources resources = GameResources.getInstance();

    private MainActivity activity;
    private d.a.b.a_2 engine;
    private d.a.b.b.a_2 camera;

    private SaveDataManager saveDataManager;

    /**
     * Stays null until the first showScene, and onBackPressed does nothing while it is null.
     */
    private SceneType sceneType;
    private d.a.c.f.e splashScene;
    private MainMenuScene menuScene;
    private GameScene jumpGameScene;
    private StackScene towerGameScene;
    private CakeGameScene nomchuGameScene;
    private GameOverScene gameOverScene;
    private RewardScene rewardScene;
    private RewardInfoScene rewardInfoScene;
    private InfoScene infoScene;

    public SceneManager(MainActivity activity, d.a.b.a_2 engine, d.a.b.b.a_2 camera, SaveDataManager saveDataManager) {

        this.activity = activity;
        this.engine = engine;
        this.camera = camera;
        this.saveDataManager = saveDataManager;

        activity.n().g().e(resources.sound);

    }

    public void initGameOverScene() {

        gameOverScene = new GameOverScene(activity, camera, activity.r()) {

            @Override
            public void onLeftButtonClicked() {
                // The sequence is showScene(MENU), then the activity's result-screen hook.
                showScene(SceneType.MENU);
                activity.onResultScreenLeft();
            }

            @Override
            public void onRightButtonClicked() {
                showScene(SceneType.REWARD);
            }

            @Override
            public void onCenterButtonClicked() {
                // mode 0 restarts the jump game, 1 the tower game and 2 the nomchu game. Any other
                // value switches no scene, but the two activity calls below still run.
                switch (resources.mode) {
                    case 0: {
                        jumpGameScene.restart();
                        showScene(SceneType.GAME_CHU_JUMP);
                        break;
                    }
                    case 1: {
                        towerGameScene.restart();
                        showScene(SceneType.GAME_TOWER);
                        break;
                    }
                    case 2: {

                        nomchuGameScene.startRound();
                        showScene(SceneType.GAME_NOMCHU);
                        break;
                    }
                    default:
                        break;
                }


                // onSceneChange runs here as well as inside showScene.
                activity.onSceneChange();
                activity.onResultScreenLeft();
            }

            @Override
            public void onNewRewardLevel() {
                // injectRewardPoints is also called when back is pressed on the menu.
                saveDataManager.injectRewardPoints();
            }

        };
    }

    public void initGameScenes () {


        jumpGameScene = new GameScene(activity, camera, activity.r()) {

            @Override
            public void onGameOver() {
                // The game-over screen is shown first, then preferences are saved, then the
                // activity hooks run. The same sequence is used by all three games.
                showScene(SceneType.GAMEOVER);
                saveDataManager.savePreferences();
                activity.onResultScreenShown();
                activity.onGameFinished();
            }
        };

        towerGameScene = new StackScene(activity, camera, activity.r()) {

            @Override
            public void onGameOver() {
                showScene(SceneType.GAMEOVER);
                saveDataManager.savePreferences();
                activity.onResultScreenShown();
                activity.onGameFinished();
            }

        };

        nomchuGameScene = new CakeGameScene(activity, camera, activity.r()) {

            @Override
            public void onRoundOver() {
                showScene(SceneType.GAMEOVER);
                saveDataManager.savePreferences();
                activity.onResultScreenShown();
                activity.onGameFinished();
            }

        };
    }

    public d.a.c.f.e createInfoScene() {
        infoScene = new InfoScene(activity, camera, activity.r());
        return infoScene.createScene();
    }

    public d.a.c.f.e createMenuScene() {
        // Go by the code, not the names: onRewardPressed opens INFO, onInfoPressed starts the jump
        // game (mode 0), onShopPressed starts nomchu (mode 2), onPlayPressed starts tower (mode
        // 1), and onBackPressed opens REWARDINFO or REWARD.
        menuScene = new MainMenuScene(activity, camera, activity.r()) {

            @Override
            public void onRewardPressed(){
                showScene(SceneType.INFO);
            }

            @Override
            public void onInfoPressed(){
                showScene(SceneType.GAME_CHU_JUMP);
                jumpGameScene.restart();
                // The mode is set only after the scene is shown and restarted, and the game-over
                // screen reads it later.
                resources.mode = 0;
            }

            @Override
            public void onShopPressed(){
                showScene(SceneType.GAME_NOMCHU);
                nomchuGameScene.startRound();
                resources.mode = 2;
            }

            @Override
            public void onPlayPressed() {
                showScene(SceneType.GAME_TOWER);
                towerGameScene.restart();
                resources.mode = 1;
            }

            @Override
            public void onBackPressed() {
                if (resources.showRewardInfo) showScene(SceneType.REWARDINFO);
                else showScene(SceneType.REWARD);
            }
        };

        return menuScene.createScene();

    }

    public void createRewardInfoScene() {

        rewardInfoScene = new RewardInfoScene(activity, camera, activity.r() );

    }

    public d.a.c.f.e createRewardScene() {
        rewardScene = new RewardScene(activity, engine, camera, activity.r()) {

            @Override
            public void onExit() {
                // Inside this subclass, a bare activity would resolve to RewardScene's own field,
                // so SceneManager.this is needed to reach the MainActivity.
                SceneManager.this.activity.onResultScreenShown();
            }

        };

        return rewardScene.createScene();
    }

    public d.a.c.f.e createSplashScene() {
        splashScene = new d.a.c.f.e();
        splashScene.K0(new d.a.c.f.f.a_2(1,1,1));

        d.a.c.h.d_2 splash = new d.a.c.h.d_2(0,0, GameResources.getInstance().tileGroupD.get(4), activity.r());

        splash.w(camera.k()/2-splash.N0()/2, camera.h()/2-splash.M0()/2);
        splashScene.d0(splash);

        return splashScene;
    }

    public SceneType getSceneType() {
        return sceneType;
    }

    /**
     * The checks run in sequence, but each reads the type anew. From REWARD it goes to MENU, and
     * the later checks look for REWARDINFO or INFO, so each press moves one step. Game, splash and
     * game-over screens ignore back.
     */
    public void onBackPressed() {

        if (getSceneType() == SceneType.MENU) {
            // On the menu, data is saved and reward points injected before the activity finishes.
            saveDataManager.savePreferences();
            saveDataManager.injectRewardPoints();
            activity.finish();
        }
        if (getSceneType() == SceneType.REWARD) {
            activity.onResultScreenLeft();
            showScene(SceneType.MENU);
        }
        if (getSceneType() == SceneType.REWARDINFO) { showScene(SceneType.REWARD);}
        if (getSceneType() == SceneType.INFO) {showScene(SceneType.MENU);}

    }

    public void showScene(SceneType sceneType) {

        activity.onSceneChange();

        // The type is stored before the switch so that getSceneType already reports the new
        // screen.
        this.sceneType = sceneType;

        switch (sceneType) {

            case SPLASH: {
                engine.B(splashScene);
                break;
            }

            case MENU: {
                engine.B(menuScene.getScene());
                // The menu is reset after it is passed to B, each time it is shown.
                menuScene.reset();
                break;
            }

            case GAME_CHU_JUMP: {
                engine.B(jumpGameScene);
                break;
            }

            case GAME_TOWER: {
                engine.B(towerGameScene);
                break;
            }

            case GAME_NOMCHU: {
                engine.B(nomchuGameScene);
                break;
            }

            case REWARD: {
                engine.B(rewardScene.getScene());
                // The reward list is refreshed each time it is shown, which also triggers the
                // onExit hook.
                rewardScene.refresh();
                break;
            }

            case REWARDINFO: {
                engine.B(rewardInfoScene);
                break;
            }

            case INFO: {
                engine.B(infoScene.getScene());
                // clearNewSignInfo runs after B, each time the info screen is shown.
                infoScene.clearNewSignInfo();
                break;
            }

            case GAMEOVER: {
                engine.B(gameOverScene);
                // The game-over intro replays each time the screen is shown.
                gameOverScene.playIntro();
                break;
            }

        }
    }

    /**
     * Each value matches one case in showScene.
     */
    enum SceneType {
        SPLASH,
        MENU,
        GAME_CHU_JUMP,
        GAME_TOWER,
        GAME_NOMCHU,
        REWARD,
        INFO,
        REWARDINFO,
        GAMEOVER
     }
}
