/*
 * Checks the game-over rules against values seeded in preferences before the app starts. A lower
 * score must not replace a saved high score, and a reward level already counted must not be sent
 * or offered again. The second test writes every saved key and checks that each lands in its
 * GameResources field after start.
 */
package com.torlarel.flyffyorangeminigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.torlarel.flyffyorangeminigames.SceneManager.SceneType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The game-over high score and reward level, and the saved keys. */
public class ProgressRulesTest extends GameHarness {

    @Test
    public void aHighScoreNotBeatenStaysAndAReachedLevelIsNotRewardedAgain() throws Exception {
        // Seeded before start so the first load reads them: high score 10, total 20 and one
        // unlocked reward.
        RuntimeEnvironment.getApplication().getSharedPreferences((String) null, Context.MODE_PRIVATE).edit()
                .putInt("mHighScoreTower", 10).putInt("mRewardPoint", MainActivity.REWARD_POINTS[0])
                .putInt("mUnlockedItemCount", 1).commit();
        start();
        installCompanion();
        // The game scores 2, below 10, and adds 4 for 24 points, still below the second threshold
        // of 50.
        playTowerToGameOver();
        assertEquals(10, res.highScoreTower);
        assertEquals(1, res.unlockedItemCount);
        assertNull(shadowOf(activity).getNextStartedService());
        run(3);
        // With no new level the right button is absent, so the tap leaves game over showing.
        tap(JobsTest.RIGHT);
        assertEquals(SceneType.GAMEOVER, shown());
    }

    @Test
    public void theSavedKeysAreReadBackAtTheNextStart() throws Exception {
        // mHighScore holds Chu Jump's high score; the keys are spelled as the app stores them.
        RuntimeEnvironment.getApplication().getSharedPreferences((String) null, Context.MODE_PRIVATE).edit()
                .putInt("mCurAppVersion", 3).putInt("mSound", 0).putBoolean("mShowRewardInfoMssage", false)
                .putBoolean("mNewItemsAdded", false).putBoolean("mNewSignInfo", false)
                .putInt("mUnlockedItemCount", 7).putInt("mHighScore", 11).putInt("mRewardPoint", 500)
                .putBoolean("mNewSaveSystem", true).putInt("mNewMessageId", 4)
                .putInt("mHighScoreTower", 12).putInt("mHighScoreNomChu", 13).commit();
        start();
        assertEquals(3, res.appVersion);
        assertEquals(0, res.sound);
        assertFalse(res.showRewardInfo);
        assertFalse(res.newItemsAdded);
        assertFalse(res.newSignInfo);
        assertEquals(7, res.unlockedItemCount);
        assertEquals(11, res.highScoreChuJump);
        assertEquals(500, res.totalScore);
        assertTrue(res.newSaveSystem);
        assertEquals(4, res.newMessageId);
        assertEquals(12, res.highScoreTower);
        assertEquals(13, res.highScoreNomChu);
    }
}
