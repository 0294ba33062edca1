/*
 * Holds one row per slot number in the ad_num_show table, keyed by slot, and every access goes
 * through the shared DbHelper database. The slot numbers are fixed. insertHistory seeds the 50
 * listed in SLOTS, and each named setter writes one of them through setNum, so rows must be seeded
 * before any setter's write can land. For a placement, the index setter and each per-source count
 * setter write separate rows.
 */
package com.norvezo.general.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Per-slot ad counters: for each ad position, the index of the source shown last (the rotation)
 * and how many times each source was shown today. getNum(slot) reads a counter; update() is the
 * daily reset.
 */
public class AdNumShowDao {
    /**
     * 50 slots, and every setter below writes one of them; a new setter's slot must be added here,
     * or its update finds no row and changes nothing.
     */
    private static final int[] SLOTS = {1, 2, 3, 4, 7, 8, 9, 10, 11, 12, 15, 16, 17, 18, 21, 22, 23, 24, 25, 27, 50, 51, 52, 70, 72, 100, 101, 102, 103, 104, 105, 106, 107, 150, 152, 153, 160, 162, 163, 170, 172, 173, 180, 182, 183, 190, 193, 200, 203, 223};
    private static AdNumShowDao instance;

    /**
     * synchronized so that concurrent first calls create one instance; the object has no state
     * beyond the database it reaches.
     */
    public static synchronized AdNumShowDao getInstance() {
        if (instance == null) {
            instance = new AdNumShowDao();
        }
        return instance;
    }

    /**
     * Creates the counters that don't exist yet, at 0. Counters are only written once created.
     */
    public void insertHistory() {
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        // Each slot is its own insert statement, not wrapped in a transaction.
        for (int slot : SLOTS) {
            ContentValues values = new ContentValues();
            values.put("slot", slot);
            values.put("num", 0);
            // CONFLICT_IGNORE keeps an existing row and its value, so calling this again, for
            // example on each launch, does not reset any count.
            db.insertWithOnConflict("ad_num_show", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /**
     * Sets every counter back to 0.
     */
    public void update() {
        ContentValues values = new ContentValues();
        values.put("num", 0);
        // The null where clause matches every row, so index slots such as 21 or 22 go back to 0
        // along with the per-source counts.
        DbHelper.getInstance().getWritableDatabase().update("ad_num_show", values, null, null);
    }

    public int getNum(int slot) {
        // slot is the primary key, so at most one row matches; try-with-resources closes the
        // cursor on every path.
        try (Cursor cursor = DbHelper.getInstance().getReadableDatabase().query("ad_num_show", new String[]{"num"}, "slot = ?", new String[]{String.valueOf(slot)}, null, null, null)) {
            // A slot with no row reads as 0, the same as a seeded counter that was never raised,
            // so the two cannot be told apart here.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Only updates: the returned row count is ignored, so writing an unseeded slot fails silently.
     */
    private void setNum(int slot, int num) {
        ContentValues values = new ContentValues();
        values.put("num", num);
        DbHelper.getInstance().getWritableDatabase().update("ad_num_show", values, "slot = ?", new String[]{String.valueOf(slot)});
    }

    public void updateSplashIndex(int num) {
        setNum(21, num);
    }

    public void updateSplashWxNum() {
        // The only setter that increments: it reads slot 1 and writes it back plus one, so 4
        // becomes 5. The read and the write are two separate statements.
        setNum(1, getNum(1) + 1);
    }

    public void updateSplashTdNum(int num) {
        setNum(2, num);
    }

    public void updateSplashGoogleNum(int num) {
        setNum(100, num);
    }

    /**
     * Index slots hold a position in the rotation, not a count; the caller decides its range.
     */
    public void updateRotationIndex(int num) {
        setNum(22, num);
    }

    public void updateRotationWxNum(int num) {
        setNum(3, num);
    }

    public void updateRotationTdNum(int num) {
        setNum(4, num);
    }

    public void updateRotationGoogleNum(int num) {
        setNum(101, num);
    }

    public void updatePlayIndex(int num) {
        setNum(23, num);
    }

    public void updatePlayWxNum(int num) {
        setNum(7, num);
    }

    public void updatePlayTdNum(int num) {
        setNum(8, num);
    }

    public void updatePlayGoogleNum(int num) {
        setNum(102, num);
    }

    public void updateDownloadIndex(int num) {
        setNum(24, num);
    }

    public void updateDownloadWxNum(int num) {
        setNum(9, num);
    }

    public void updateDownloadTdNum(int num) {
        setNum(10, num);
    }

    public void updateDownloadGoogleNum(int num) {
        setNum(103, num);
    }

    public void updatePlayInfoIndex(int num) {
        setNum(25, num);
    }

    public void updatePlayInfoWxNum(int num) {
        setNum(11, num);
    }

    public void updatePlayInfoTdNum(int num) {
        setNum(12, num);
    }

    public void updatePlayInfoGoogleNum(int num) {
        setNum(104, num);
    }

    public void updateUpdateWxNum(int num) {
        setNum(15, num);
    }

    public void updateUpdateTdNum(int num) {
        setNum(16, num);
    }

    public void updateSearchIndex(int num) {
        setNum(27, num);
    }

    public void updateSearchInfoWxNum(int num) {
        setNum(17, num);
    }

    public void updateSearchInfoTdNum(int num) {
        setNum(18, num);
    }

    public void updateSearchInfoGoogleNum(int num) {
        setNum(105, num);
    }

    public void updatePlayCenterIndex(int num) {
        setNum(50, num);
    }

    public void updatePlayCenterWxNum(int num) {
        setNum(51, num);
    }

    public void updatePlayCenterTdNum(int num) {
        setNum(52, num);
    }

    public void updatePlayCenterGoogleNum(int num) {
        setNum(106, num);
    }

    public void updateInterstitialHomeIndex(int num) {
        setNum(70, num);
    }

    /**
     * Interstitial placements write an index slot and their source counts, in the same pattern as
     * the placements above.
     */
    public void updateInterstitialHomeGDT(int num) {
        setNum(72, num);
    }

    public void updateInterstitialHomeGoogle(int num) {
        setNum(107, num);
    }

    public void updateInterstitialRankIndex(int num) {
        setNum(150, num);
    }

    public void updateInterstitialRankGDT(int num) {
        setNum(152, num);
    }

    public void updateInterstitialRankGoogle(int num) {
        setNum(153, num);
    }

    public void updateInterstitialChannelIndex(int num) {
        setNum(160, num);
    }

    public void updateInterstitialChannelGDT(int num) {
        setNum(162, num);
    }

    public void updateInterstitialChannelGoogle(int num) {
        setNum(163, num);
    }

    public void updateInterstitialMineIndex(int num) {
        setNum(170, num);
    }

    public void updateInterstitialMineGDT(int num) {
        setNum(172, num);
    }

    public void updateInterstitialMineGoogle(int num) {
        setNum(173, num);
    }

    public void updateInterstitialSearchIndex(int num) {
        setNum(180, num);
    }

    public void updateInterstitialSearchGDT(int num) {
        setNum(182, num);
    }

    public void updateInterstitialSearchGoogle(int num) {
        setNum(183, num);
    }

    /**
     * The pause placement has only an index setter and one count setter.
     */
    public void updateInterstitialPauseIndex(int num) {
        setNum(190, num);
    }

    public void updateInterstitialPauseGoogle(int num) {
        setNum(193, num);
    }

    public void updateInterstitialShortVideoIndex(int num) {
        setNum(200, num);
    }

    public void updateInterstitialShortVideoGoogle(int num) {
        setNum(203, num);
    }

    /**
     * This placement has a single count slot and no index setter.
     */
    public void updateInterstitialDetailShortVideoGoogle(int num) {
        setNum(223, num);
    }
}
