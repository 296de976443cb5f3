// Stand-in of the Bukkit 1.8.8 API for the UltimateFFA stand-in host (stubs/bukkit); not Bukkit.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Objective {
    private final Scoreboard scoreboard;
    private final Map<String, Integer> scores = new HashMap<>();
    private String displayName = "";

    Objective(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.show(slot, this);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Score getScore(String entry) {
        return new Score(scores, entry);
    }

    /** The entries by descending score, as a sidebar shows them; an entry shows once. */
    public List<String> getLines() {
        List<String> lines = new ArrayList<>(scores.keySet());
        lines.sort((a, b) -> scores.get(b) - scores.get(a));
        return lines;
    }
}
