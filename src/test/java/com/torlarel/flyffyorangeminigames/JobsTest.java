/*
 * End-to-end checks that drive MainActivity only through taps, back presses and the clock. They
 * then read GameResources, the scene type, preferences, started intents and views. Each test
 * starts its own app, and some call start a second time to prove saved values are read back after
 * the singleton is wiped. Several tests reuse playTowerToGameOver, whose fixed taps end Tower with
 * a score of 2 and 4 total points, to reach game over with known numbers.
 */
package com.torlarel.flyffyorangeminigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.torlarel.flyffyorangeminigames.SceneManager.SceneType;

import org.junit.Test;

/** One test a job of the app, through MainActivity as a player would use it. */
public class JobsTest extends GameHarness {

    // Game-over buttons once they have slid in
    static final float[] LEFT = {300, 560}, CENTRE = {300, 710}, RIGHT = {300, 860};

    @Test
    public void startLoadsEverythingAndShowsSplashThenMenu() throws Exception {
        // launch rather than start, so the splash is still up when checked.
        launch();
        assertEquals(SceneType.SPLASH, shown());
        assertEquals(42, res.tileGroupD.size());
        assertEquals(41, res.tileGroupE.size());
        assertEquals(38, res.tileGroupF.size());
        // 600 is the camera width.
        assertEquals(600f, res.tileGroupD.get(0).getWidth(), 0);
        assertNotNull(res.badSound);
        assertNotNull(res.music);
        assertNotNull(res.fontTexture);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Index 1 because the banner is added after the engine's view.
        assertTrue(content.getChildAt(1) instanceof AdView);
        run(2.5f);
        assertEquals(SceneType.MENU, shown());
    }

    @Test
    public void chuJumpStartsOnTapAndEndsWhenTheBirdFalls() throws Exception {
        start();
        tap(CHU_JUMP);
        assertEquals(SceneType.GAME_CHU_JUMP, shown());
        // The game waits for a first tap before running.
        assertTrue(res.gameStopped);
        tap(300, 300);
        assertFalse(res.gameStopped);
        // With no further taps, the test expects the run to end within 3 s with nothing scored.
        run(3);
        assertEquals(SceneType.GAMEOVER, shown());
        assertEquals(0, res.score);
    }

    @Test
    public void towerPlacesBlocksUntilOneMisses() throws Exception {
        start();
        tap(TOWER);
        assertEquals(SceneType.GAME_TOWER, shown());
        assertEquals(0, res.score);
        run(1.5f);
        tap(300, 300);
        assertEquals(1, res.score);
        // The second drop lands trimmed and the game goes on; the third misses.
        tap(300, 300);
        assertEquals(SceneType.GAME_TOWER, shown());
        tap(300, 300);
        assertEquals(SceneType.GAMEOVER, shown());
        assertEquals(2, res.score);
        assertEquals(4, res.totalScore); // the two starting blocks count towards the total too
    }

    @Test
    public void nomChuEndsARoundOnAMissedCakeAndAfterASecondTheGame() throws Exception {
        start();
        tap(NOMCHU);
        assertEquals(SceneType.GAME_NOMCHU, shown());
        // Polls in 0.1 s steps for at most 60 s.
        for (int i = 0; i < 600 && !res.roundOver; i++) {
            run(0.1f);
        }
        assertTrue(res.roundOver);
        // Game over does not appear the moment the round ends; it follows after about a second.
        assertEquals(SceneType.GAME_NOMCHU, shown());
        run(1.1f);
        assertEquals(SceneType.GAMEOVER, shown());
    }

    @Test
    public void gameOverRaisesAndSavesTheHighScoreAndItsButtonsLead() throws Exception {
        start();
        playTowerToGameOver();
        assertEquals(2, res.highScoreTower);
        // Saved to preferences at game over, not only held in memory.
        assertEquals(2, prefs().getInt("mHighScoreTower", 0));
        // Straight after game over the buttons have not slid in, so this tap does nothing.
        tap(CENTRE);
        assertEquals(SceneType.GAMEOVER, shown());
        run(3);
        tap(CENTRE);
        // Once they are in, the centre button restarts the same game.
        assertEquals(SceneType.GAME_TOWER, shown());
        run(1.5f);
        tap(300, 300);
        tap(300, 300);
        tap(300, 300);
        run(3);
        tap(LEFT);
        assertEquals(SceneType.MENU, shown());
    }

    @Test
    public void aNewRewardLevelSendsThePointsAndBringsInTheRewardsButton() throws Exception {
        start();
        installCompanion();
        // REWARD_POINTS[0] is 20; the game's 4 points make 24, past the first threshold but short
        // of the second (50), so level 1 is sent.
        res.totalScore = MainActivity.REWARD_POINTS[0];
        playTowerToGameOver();
        Intent sent = shadowOf(activity).getNextStartedService();
        assertEquals("com.torlarel.fluffyorange.PointReciever", sent.getComponent().getClassName());
        assertEquals(1, sent.getIntExtra("key", 0));
        run(3);
        // The test name ties this right button to the new level; ProgressRulesTest shows the same
        // tap doing nothing without one.
        tap(RIGHT);
        assertEquals(SceneType.REWARD, shown());
    }

    @Test
    public void rewardsComeThroughTheInfoAndScrollOnADrag() throws Exception {
        start();
        // 100 is the third threshold, so three rewards count as reached.
        res.totalScore = MainActivity.REWARD_POINTS[2];
        tap(REWARDS);
        // The info scene comes first while showRewardInfo keeps its default; back leads on to the
        // list.
        assertEquals(SceneType.REWARDINFO, shown());
        activity.onBackPressed();
        assertEquals(SceneType.REWARD, shown());
        d.a.c.h.d_2[] locks = field(activity, "sceneManager.rewardScene.levelList.lockOverlays");
        assertEquals(41, locks.length);
        // Index 2 is the last reached reward and index 3 the first unreached, so the two overlays
        // must differ.
        assertFalse(locks[2].p0());
        assertTrue(locks[3].p0());
        run(2);
        d.a.c.a_2 list = field(activity, "sceneManager.rewardScene.levelList.scroller");
        float top = list.U();
        // A drag from y 800 to 400 in camera units; the test expects the scroller's U() to drop by
        // the same 400, within 1.
        touch(MotionEvent.ACTION_DOWN, new float[] {300, 800});
        run(0.1f);
        touch(MotionEvent.ACTION_MOVE, new float[] {300, 400});
        run(0.1f);
        assertEquals(top - 400, list.U(), 1);
    }

    @Test
    public void rewardInfoToggleIsSavedAndSkipsTheInfoNextTime() throws Exception {
        start();
        tap(REWARDS);
        assertEquals(SceneType.REWARDINFO, shown());
        // The toggle on the info scene.
        tap(92, 792);
        assertFalse(res.showRewardInfo);
        // Three backs: info to list, list to menu, then the menu closes the app; the preference is
        // checked after that.
        activity.onBackPressed();
        activity.onBackPressed();
        activity.onBackPressed();
        assertFalse(prefs().getBoolean("mShowRewardInfoMssage", true));
        // A second start wipes the singleton, so skipping the info proves the saved flag was read.
        start();
        tap(REWARDS);
        assertEquals(SceneType.REWARD, shown());
    }

    @Test
    public void infoOpensThePrivacyPolicyInTheBrowser() throws Exception {
        start();
        tap(INFO);
        assertEquals(SceneType.INFO, shown());
        // The privacy policy line on the info scene.
        tap(300, 740);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://developer.example/p/privacy-policy.html", browser.getDataString());
    }

    @Test
    public void soundToggleIsSavedAndFiveTimesOnTurnsOnTheBonus() throws Exception {
        start();
        // One tap turns sound off.
        tap(SOUND);
        assertEquals(0, res.sound);
        // Nine more make ten taps, so sound is turned on five times and ends on; the test then
        // expects opening the info scene to leave the bonus at 100.
        for (int i = 0; i < 9; i++) {
            tap(SOUND);
        }
        assertEquals(1, res.sound);
        tap(INFO);
        assertEquals(100, res.bonusCount);
        activity.onBackPressed();
        // Off again, then back from the menu closes the app, after which the 0 is in preferences.
        tap(SOUND);
        activity.onBackPressed();
        assertEquals(0, prefs().getInt("mSound", 1));
        start();
        assertEquals(0, res.sound);
    }

    @Test
    public void progressIsSavedAfterAGameAndLoadedAtTheNextStart() throws Exception {
        start();
        // 40 plus the game's 4 gives 44: past 20, short of 50, so one reward is unlocked.
        res.totalScore = 40;
        playTowerToGameOver();
        assertEquals(44, prefs().getInt("mRewardPoint", 0));
        assertEquals(1, prefs().getInt("mUnlockedItemCount", 0));
        start();
        assertEquals(44, res.totalScore);
        assertEquals(1, res.unlockedItemCount);
        assertEquals(2, res.highScoreTower);
    }

    @Test
    public void pointsGoToTheCompanionAppOnlyWhenItIsInstalled() throws Exception {
        start();
        // 200 is the fifth threshold; backing out of the menu is what sends the level, here key 5.
        res.totalScore = MainActivity.REWARD_POINTS[4];
        activity.onBackPressed();
        // No companion installed, so nothing is sent.
        assertNull(shadowOf(activity).getNextStartedService());
        start();
        installCompanion();
        res.totalScore = MainActivity.REWARD_POINTS[4];
        activity.onBackPressed();
        Intent sent = shadowOf(activity).getNextStartedService();
        assertEquals("action_fluffyorange_point_reciever", sent.getAction());
        assertEquals(5, sent.getIntExtra("key", 0));
    }

    @Test
    public void backKeyStepsBackThroughTheScenesAndClosesFromTheMenu() throws Exception {
        start();
        tap(TOWER);
        // Back is ignored during a game.
        activity.onBackPressed();
        assertEquals(SceneType.GAME_TOWER, shown());
        start();
        tap(INFO);
        activity.onBackPressed();
        assertEquals(SceneType.MENU, shown());
        // The reward info shows first, so back here lands on the list.
        tap(REWARDS);
        activity.onBackPressed();
        assertEquals(SceneType.REWARD, shown());
        activity.onBackPressed();
        assertEquals(SceneType.MENU, shown());
        activity.onBackPressed();
        // Back from the menu finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsOnResultScreensAndHidesWhenTheyAreLeft() throws Exception {
        start();
        AdView banner = activity.adManager.getBannerAd();
        // Hidden but laid out at start; after a result screen is left it is GONE instead.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        playTowerToGameOver();
        assertEquals(View.VISIBLE, banner.getVisibility());
        run(3);
        tap(LEFT);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(SceneType.MENU, shown());
    }

    @Test
    public void rankingTableReadsRowsOfFourNumbers() throws Exception {
        start();
        RankingTable table = new RankingTable();
        // Reads the ranking.txt asset; the asserts pin its row count and two of its cells.
        table.load(activity, "ranking.txt");
        assertEquals(3, table.size());
        assertEquals(40, table.get(0).slot3);
        assertEquals(5, table.get(1).slot0);
    }
}
