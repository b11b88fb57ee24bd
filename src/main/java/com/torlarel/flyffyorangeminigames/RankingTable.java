/*
 * Reads a text asset line by line and turns the integers after each '=' sign into rows of four
 * ints, which callers reach by index through size and get. load opens the asset through the
 * Context as UTF-8, finds the first '=' and passes the rest of the line to parseLine. parseLine
 * tracks the current column in parseIndex, which carries over from line to line and from call to
 * call.
 */
package com.torlarel.flyffyorangeminigames;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class RankingTable {

    /**
     * Each row of the table is parsed into an entry holding four integer columns.
     */

    public class RankingEntry {
        int slot0, slot1, slot2, slot3;

        RankingEntry() {
            slot0 = 0;
            slot1 = 0;
            slot2 = 0;
            slot3 = 0;
        }

        public void setValue(int slot, int param) {
            if (slot == 0) slot0 = param;
            if (slot == 1) slot1 = param;
            if (slot == 2) slot2 = param;
            if (slot == 3) slot3 = param;
        }

    }

    private ArrayList<RankingEntry> entries;

    private int parseIndex;

    public RankingTable() {
        entries = new ArrayList<>();
        parseIndex = 0;
    }

    /**
     * Example: "k = 1 2 3 4 " has '=' at 2, so scanning starts at 4. The space after "1" creates
     * an entry and fills slot 0, the next three fill slots 1 to 3, and parseIndex wraps to 0. Six
     * values on one line fill one entry plus two slots of the next, and the next line continues at
     * slot 2. A non-numeric or empty token, such as one between two spaces, makes parseInt throw
     * NumberFormatException, which load does not catch.
     */
    private void parseLine(int i, int maxLength, String line) {
        int startIndex = i;
        while (i < maxLength) {
            if (line.charAt(i) == ' ') {
                if (parseIndex == 0) {
                    entries.add(new RankingEntry());
                }
                entries.get(entries.size()-1).setValue(parseIndex, Integer.parseInt(line.substring(startIndex, i)));
                parseIndex++;
                if (parseIndex > 3) {parseIndex = 0;}
                startIndex = i+1;
            }
            i++;
        }

    }

    /**
     * parseIndex is left as it is, so a later load continues from the same column.
     */
    public void clear() {
        entries.clear();
    }

    public int size() {
        return entries.size();
    }

    public RankingEntry get(int index) {
        return entries.get(index);
    }

    public void load(Context pContext, String pAssetPath) {
        BufferedReader in = null;
        String line;
        int startIndex;

        try {
            in = new BufferedReader(new InputStreamReader(pContext.getAssets().open(pAssetPath), "UTF-8"));
            while ((line = in.readLine()) != null) {
                // The padding space lets the last value be committed, because parseLine stores a
                // value only when it meets a space.
                line += " ";

                // Values start two characters after the '=' sign
                for (int i = 0; i < line.length(); i++) {
                    // Lines without '=' add nothing, and only the first '=' on a line counts.
                    if (line.charAt(i) == '=') {
                        startIndex = i+2;
                        parseLine(startIndex, line.length(), line);
                        break;

                    }

                }

            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, so it is closed whether reading succeeded or
            // failed; any rows read before an error stay in entries.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
