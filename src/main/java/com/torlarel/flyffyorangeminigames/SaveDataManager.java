/*
 * Persists game progress in SharedPreferences and sends an unlock count to a companion wallpaper
 * app. loadPreferences copies stored keys into the shared GameResources instance, with first-run
 * defaults. savePreferences writes the same fields back under the same keys. injectRewardPoints
 * checks that the companion package is installed, turns totalScore into the number of reward
 * thresholds it meets, and sends that number in an explicit service intent.
 */
package com.torlarel.flyffyorangeminigames;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public class SaveDataManager {

    private d.a.e.b.b_2 activity;
    private GameResources gameData;

    public SaveDataManager(d.a.e.b.b_2 main) {
        gameData = GameResources.getInstance();
        activity = main;
    }

    private void sendRewardPoints() {
        String fluffyOrangePackage = activity.getString(R.string.assigned_lwp_package);

        if(isPackageInstalled(fluffyOrangePackage, activity.getApplicationContext())) {

            // Scans the first 41 entries of REWARD_POINTS and keeps the last index whose threshold
            // totalScore meets, plus one. With ascending thresholds and a totalScore between the
            // third and fourth, the result is 3; below the first it stays 0. The array needs at
            // least 41 entries, or the loop throws.
            int injectUnlockedItemCount = 0;

            for(int i = 0; i < 41; i++) {
                if(gameData.totalScore >= MainActivity.REWARD_POINTS[i]) {
                    injectUnlockedItemCount = i + 1;
                }
            }

            GameUtils.getInstance().log("Fluffy Bubble Mini Games - injectUnlockedItemCount" + " " + injectUnlockedItemCount);

            // An explicit intent aimed at a named service class in the companion package; the
            // count travels under the extra key "key".
            Intent pointsIntent = new Intent();
            pointsIntent.setClassName("com.torlarel.fluffyorange", "com.torlarel.fluffyorange.PointReciever");
            pointsIntent.setAction("action_fluffyorange_point_reciever");

            Bundle bundle = new Bundle();
            bundle.putInt("key", injectUnlockedItemCount);
            pointsIntent.putExtras(bundle);

            // startService can throw, for instance a SecurityException or IllegalStateException;
            // any exception is logged and swallowed, so the caller sees no error.
            try {
                activity.startService(pointsIntent);
            } catch (Exception e) {
                GameUtils.getInstance().log("Fluffy Orange has no intent");
            }

        } else {
            GameUtils.getInstance().log("LWP not instaled, injectiont aborted!");
        }

    }

    // check if a specified package is installed (by package name)
    public boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // The PackageInfoFlags overload exists from API 33; older versions take the int flag.
            // An absent package throws NameNotFoundException, which becomes false.
            if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packagename, PackageManager.PackageInfoFlags.of(0));
            } else {
                pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            }

            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The main parameter goes unused, and reads go through the constructor's activity. Defaults
     * cover a fresh install: sound on, info and new-item notices shown, scores and counts zero,
     * newSaveSystem false.
     */
    public void loadPreferences(d.a.e.b.b_2 main) {

        GameUtils.getInstance().log("LOAD...");

        SharedPreferences sp = activity.getSharedPreferences(gameData.preferencesName, Context.MODE_PRIVATE);

        gameData.appVersion = sp.getInt("mCurAppVersion", 1);
        gameData.sound = sp.getInt("mSound", 1);
        gameData.showRewardInfo = sp.getBoolean("mShowRewardInfoMssage", true);
        gameData.newItemsAdded = sp.getBoolean("mNewItemsAdded", true);
        gameData.newSignInfo = sp.getBoolean("mNewSignInfo", true);
        gameData.unlockedItemCount = sp.getInt("mUnlockedItemCount", 0);
        gameData.highScoreChuJump = sp.getInt("mHighScore", 0);
        gameData.totalScore = sp.getInt("mRewardPoint", 0);
        gameData.newSaveSystem = sp.getBoolean("mNewSaveSystem", false);
        gameData.newMessageId = sp.getInt("mNewMessageId", 0);
        gameData.highScoreTower = sp.getInt("mHighScoreTower", 0);
        gameData.highScoreNomChu = sp.getInt("mHighScoreNomChu", 0);
    }

    public void savePreferences() {

        GameUtils.getInstance().log("save...");

        SharedPreferences sp = activity.getSharedPreferences(gameData.preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();

        // The keys must match loadPreferences exactly, including the "mShowRewardInfoMssage"
        // spelling; otherwise saved values load back as defaults.
        spe.putInt("mCurAppVersion", gameData.appVersion);
        spe.putInt("mSound", gameData.sound);
        spe.putBoolean("mShowRewardInfoMssage", gameData.showRewardInfo);
        spe.putBoolean("mNewItemsAdded", gameData.newItemsAdded);
        spe.putBoolean("mNewSignInfo", gameData.newSignInfo);
        spe.putInt("mUnlockedItemCount", gameData.unlockedItemCount);
        spe.putInt("mHighScore", gameData.highScoreChuJump);
        spe.putInt("mRewardPoint", gameData.totalScore);
        // Written as true no matter the in-memory value, so any load after a save reads
        // newSaveSystem as true.
        spe.putBoolean("mNewSaveSystem", true);
        spe.putInt("mNewMessageId", gameData.newMessageId);
        spe.putInt("mHighScoreTower", gameData.highScoreTower);
        spe.putInt("mHighScoreNomChu", gameData.highScoreNomChu);

        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is not checked here.
        spe.commit();
    }

    public void injectRewardPoints() {

        sendRewardPoints();

    }
}
