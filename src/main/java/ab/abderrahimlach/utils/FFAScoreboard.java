/*
 * Builds and shows a sidebar scoreboard for one player from configuration. setScoreboardFFA reads
 * eight line templates under Scoreboard.lines and fills their placeholders from the player's
 * stored kills, deaths, coins and kill streak via DataUser. Only when Scoreboard.enabled is true
 * does it put those lines, under the configured title, on a fresh scoreboard. Each call builds a
 * new board, so calling it again after stats change is how the sidebar gets refreshed.
 */
package ab.abderrahimlach.utils;

import ab.abderrahimlach.Main;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class FFAScoreboard {
    /**
     * Resolved once per instance from the running plugin, so the plugin must already be loaded
     * when this class is constructed.
     */
    private Main plugin = Main.getPlugin(Main.class);

    public void setScoreboardFFA(Player p){
        DataUser user = new DataUser();
        UUID uuid = p.getUniqueId();
        // Each template has its four placeholders replaced in turn. For example, "Kills: {KILLS}"
        // with five stored kills becomes "Kills: 5", and text without placeholders passes through
        // unchanged.
        String line0 = plugin.getConfig().getString("Scoreboard.lines.0").replace("{KILLS}", String.valueOf(user.getKills(uuid))).replace("{DEATHS}",
                String.valueOf(user.getDeaths(uuid))).replace("{COINS}",
                String.valueOf(user.getCoins(uuid))).replace("{KILLSTREAK}", String.valueOf(user.getKillStreak(uuid)));
        String line1 = plugin.getConfig().getString("Scoreboard.lines.1").replace("{KILLS}", String.valueOf(user.getKills(uuid))).replace("{DEATHS}",
                String.valueOf(user.getDeaths(uuid))).replace("{COINS}",
                String.valueOf(user.getCoins(uuid))).replace("{KILLSTREAK}", String.valueOf(user.getKillStreak(uuid)));
        String line2 = plugin.getConfig().getString("Scoreboard.lines.2").replace("{KILLS}", String.valueOf(user.getKills(uuid))).replace("{DEATHS}",
                String.valueOf(user.getDeaths(uuid))).replace("{COINS}",
                String.valueOf(user.getCoins(uuid))).replace("{KILLSTREAK}", String.valueOf(user.getKillStreak(uuid)));
        String line3 = plugin.getConfig().getString("Scoreboard.lines.3").replace("{KILLS}", String.valueOf(user.getKills(uuid))).replace("{DEATHS}",
                String.valueOf(user.getDeaths(uuid))).replace("{COINS}",
                String.valueOf(user.getCoins(uuid))).replace("{KILLSTREAK}", String.valueOf(user.getKillStreak(uuid)));
        String line4 = plugin.getConfig().getString("Scoreboard.lines.4").replace("{KILLS}", String.valueOf(user.getKills(uuid))).replace("{DEATHS}",
                String.valueOf(user.getDeaths(uuid))).replace("{COINS}",
                String.valueOf(user.getCoins(uuid))).replace("{KILLSTREAK}", String.valueOf(user.getKillStreak(uuid)));
        String line5 = plugin.getConfig().getString("Scoreboard.lines.5").replace("{KILLS}", String.valueOf(user.getKills(uuid))).replace("{DEATHS}",
                String.valueOf(user.getDeaths(uuid))).replace("{COINS}",
                String.valueOf(user.getCoins(uuid))).replace("{KILLSTREAK}", String.valueOf(user.getKillStreak(uuid)));
        String line6 = plugin.getConfig().getString("Scoreboard.lines.6").replace("{KILLS}", String.valueOf(user.getKills(uuid))).replace("{DEATHS}",
                String.valueOf(user.getDeaths(uuid))).replace("{COINS}",
                String.valueOf(user.getCoins(uuid))).replace("{KILLSTREAK}", String.valueOf(user.getKillStreak(uuid)));
        String line7 = plugin.getConfig().getString("Scoreboard.lines.7").replace("{KILLS}", String.valueOf(user.getKills(uuid))).replace("{DEATHS}",
                String.valueOf(user.getDeaths(uuid))).replace("{COINS}",
                String.valueOf(user.getCoins(uuid))).replace("{KILLSTREAK}", String.valueOf(user.getKillStreak(uuid)));
        // Read only after all lines are built, so the stat lookups run even when the scoreboard is
        // disabled.
        boolean valueSB = plugin.getConfig().getBoolean("Scoreboard.enabled");
        String displayname = plugin.getConfig().getString("Scoreboard.lines.displayname").replace("\\xe2\\u201d\\u0192", "┃");

        // When disabled, the player keeps whatever scoreboard they already had.
        if (valueSB == true) {
            ScoreboardManager sm = Bukkit.getScoreboardManager();
            // A new board per call means the objective registered below cannot clash with an
            // earlier one, and the player's previous board is simply replaced.
            final Scoreboard board =  sm.getNewScoreboard();
            Objective o = board.registerNewObjective("SampleDev", "SampleArena");

            o.setDisplaySlot(DisplaySlot.SIDEBAR);
            o.setDisplayName(Main.color(displayname));

            // The sidebar sorts entries by descending score, so scores 7 down to 0 put line0 at
            // the top and line7 at the bottom. Entries are keyed by their text, so if two lines
            // render identically, the later setScore overwrites the earlier one and the sidebar
            // shows one row fewer.
            o.getScore(Main.color(line0)).setScore(7);
            o.getScore(Main.color(line1)).setScore(6);
            o.getScore(Main.color(line2)).setScore(5);
            o.getScore(Main.color(line3)).setScore(4);
            o.getScore(Main.color(line4)).setScore(3);
            o.getScore(Main.color(line5)).setScore(2);
            o.getScore(Main.color(line6)).setScore(1);
            o.getScore(Main.color(line7)).setScore(0);
            p.setScoreboard(board);
        }
    }
}
