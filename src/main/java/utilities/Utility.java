/*
 * Maps a fixed set of body-system keys to one string each, and builds a topic list from those same
 * keys. The key array in getProgrammingtypeArrayList repeats, in the same order, the keys matched
 * by the if-else chain in getProgrammingPlayList, so adding or renaming a topic means editing both
 * places. Neither method keeps state between calls. A public mutable static flag is also held
 * here.
 */
package utilities;

import java.util.ArrayList;

import models.ProgDetailsVO;

public class Utility {

    /**
     * Public, static and non-final, so any code can change it and every reader sees the change; it
     * starts as false.
     */
    public static boolean IS_ADD_SHOWN = false;

    /**
     * Returns a new list on every call with one topic per key of getProgrammingPlayList, in its order and
     * without an icon; the type argument is ignored.
     */
    public static ArrayList<ProgDetailsVO> getProgrammingtypeArrayList(String type) {
        ArrayList<ProgDetailsVO> arraylist = new ArrayList<>();
        // Each entry must match one branch in getProgrammingPlayList, ignoring case, or looking it
        // up there returns an array whose only element is null.
        String[] types = {"cardiovassystem", "digestivesystem", "centeralnervesystem", "reproductivesystem",
                "alimentrysystem", "eyesystem", "femalereproductivesystem", "malereproductivesystem",
                "lymphaticsystem", "mascularsystem", "nervoussystem", "respiratorysystem", "skeletalsystem",
                "urinarysystem"};
        for (String key : types) {
            arraylist.add(new ProgDetailsVO(key, 0));
        }
        return arraylist;
    }

    /**
     * Compares type against each key with equalsIgnoreCase, so "EyeSystem" takes the eyesystem
     * branch. A null type throws NullPointerException at the first comparison.
     */
    public static String[] getProgrammingPlayList(String type) {
        // One slot only: each key maps to a single string, and callers receive it at index zero.
        String[] programingplaylist = new String[1];

        if (type.equalsIgnoreCase("cardiovassystem")) {
            programingplaylist[0] = "PLnLwAnYLqFhEx8pdAYUPySJ-NBTITEqIN";

        } else if (type.equalsIgnoreCase("digestivesystem")) {
            programingplaylist[0] = "PLKlDmF-iIyAmHQnP3hGGlA5T-YCOvXrtv";

        } else if (type.equalsIgnoreCase("centeralnervesystem")) {
            programingplaylist[0] = "PL9jo2wQj1WCN0H_G0ybPWXF5gf6sZnwxU";

        } else if (type.equalsIgnoreCase("reproductivesystem")) {
            programingplaylist[0] = "PLKlDmF-iIyAnAYf9l9dJaqG7coOsr9unN";

        } else if (type.equalsIgnoreCase("alimentrysystem")) {
            programingplaylist[0] = "PL9rnDcgHTOxiLPjJRbzO5GOzcahqZW19-";

        } else if (type.equalsIgnoreCase("eyesystem")) {
            programingplaylist[0] = "PLO2O9UjkQxLcivzk6dIqj6MYK0-BMFOt-";

        } else if (type.equalsIgnoreCase("femalereproductivesystem")) {
            programingplaylist[0] = "PL9jo2wQj1WCNqh2v1ejc5vDzh8dfeAFeL";

        } else if (type.equalsIgnoreCase("malereproductivesystem")) {
            programingplaylist[0] = "PL7U9oxfsT8-4D7r-thvAxtfNNZwCMican";

        } else if (type.equalsIgnoreCase("lymphaticsystem")) {
            programingplaylist[0] = "PLnLwAnYLqFhGG6-Gx7MzyRm8TqIUb5-a1";

        } else if (type.equalsIgnoreCase("mascularsystem")) {
            programingplaylist[0] = "PLMMGyXRapqXaN7peR7m0WKpKqqZSou_Tl";

        } else if (type.equalsIgnoreCase("nervoussystem")) {
            programingplaylist[0] = "PL6fZ68Cq3L8k0JhxnIVjZQN26cn9idJrj";

        } else if (type.equalsIgnoreCase("respiratorysystem")) {
            programingplaylist[0] = "PLnLwAnYLqFhFon1ml1ZTcynQO5_pBN0IY";

        } else if (type.equalsIgnoreCase("skeletalsystem")) {
            programingplaylist[0] = "PL9jo2wQj1WCM0huUhjQOljPOiJXS0fXTb";

        } else if (type.equalsIgnoreCase("urinarysystem")) {
            programingplaylist[0] = "PL5GRRRmaGVqUZRcAdDUkHuY6BH22GRoVu";

        }
        // When no branch matched, the array still has length one, but its element is null.
        return programingplaylist;
    }

}
