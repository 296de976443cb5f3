package ab.abderrahimlach.utils;

import ab.abderrahimlach.Main;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Stores per-player stats under "Stats.<uuid>" with the keys kills, killstreaks, deaths, coins and
 * username. Every method, getters included, ends with saveAllConfig, so each call writes the file.
 * The plain methods need the player online, because Bukkit.getPlayer returns null otherwise and
 * p.getName() then throws. The Offline methods use getOfflinePlayer and do not need that.
 */
public class DataUser implements Listener {
    private Main plugin = Main.getPlugin(Main.class);



    /**
     * Refreshes both scoreboards on a death in the FFA world and changes no stats. Both calls
     * share one try, so if the killer's update throws a NullPointerException, the victim's board
     * is skipped too.
     */
    @EventHandler
    private void onDeath(PlayerDeathEvent e){
        try {
            Player k = e.getEntity().getKiller();
            Player pp = e.getEntity();
            if(pp.getWorld().getName().equalsIgnoreCase(plugin.getConfig().getString("FFA.world"))){
                new FFAScoreboard().setScoreboardFFA(k);
                new FFAScoreboard().setScoreboardFFA(pp);
            }


        }catch (NullPointerException e2){
            // the killer is null when the player did not die to another player
        }
    }


    /*
    * KILLSTREAKS MANAGER
    *
    * */

    /*
     * THIS IS TO GET KILLSTREAK
     */
    public Integer getKillStreak(UUID uuid){
        // Unlike the other plain getters, this neither looks up the player nor writes the
        // username, so it also works offline. A missing key reads as 0.
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".killstreaks");
        plugin.saveAllConfig();
        return how;
    }
    /*
     * THIS IS TO SET KILLSTREAK BUT THIS WILL ONLY
     * WORK WHEN PLAYER WILL BE ONLINE ANY OTHER TIME IT WILL GIVE YOU ERROR
     */
    public void setKillStreak(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        // The stat is set before p.getName() runs, so for an offline player the new value stays in
        // memory unsaved when the exception is thrown. setKills, setCoins and setDeaths behave the
        // same way.
        plugin.getStatsConfig().set("Stats." + uuid + ".killstreaks", amount);
        plugin.getStatsConfig().set("Stats." + uuid + ".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
    * THIS IS TO ADD KILLSTREAK BUT THIS WILL ONLY
    * WORK WHEN PLAYER WILL BE ONLINE ANY OTHER TIME IT WILL GIVE YOU ERROR
    * */

    public void addKillsStreak(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        // This is a read, change and write with no bounds. A missing key counts as 0, so adding 3
        // for a new player stores 3. Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE, and a
        // negative amount subtracts.
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".killstreaks");
        // Here the name is read first, so an offline player throws before anything is written.
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.getStatsConfig().set("Stats."+ uuid +".killstreaks", how + amount);
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO REMOVE KILLSTREAK BUT THIS WILL ONLY
     * WORK WHEN PLAYER WILL BE ONLINE ANY OTHER TIME IT WILL GIVE YOU ERROR
     */

    public void removeKillsStreak(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".killstreaks");
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        // Nothing stops the value at zero: with 5 stored, removing 7 stores -2.
        plugin.getStatsConfig().set("Stats."+ uuid +".killstreaks", how - amount);
        plugin.saveAllConfig();
    }

    /*
     *
     * KILLS MANAGER
     *
     * */
    public Integer getKills(UUID uuid){
        Player p = Bukkit.getPlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".kills");
        // A read also writes the username and saves. For an offline player it throws here instead
        // of returning the value.
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
        return how;
    }


    public void setKills(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        plugin.getStatsConfig().set("Stats."+ uuid +".kills", amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    public void addKills(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        // Same arithmetic as addKillsStreak, except the stat is written before the name. An
        // offline player therefore leaves the new total in memory unsaved.
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".kills");
        plugin.getStatsConfig().set("Stats."+ uuid +".kills", how + amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    public void removeKills(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".kills");
        plugin.getStatsConfig().set("Stats."+ uuid +".kills", how - amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }


    /*
     *
     * COINS MANAGER
     *
     * */
    public Integer getCoins(UUID uuid){
        Player p = Bukkit.getPlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".coins");
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
        return how;
    }

    public void setCoins(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        plugin.getStatsConfig().set("Stats."+ uuid +".coins", amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    public void addCoins(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".coins");
        plugin.getStatsConfig().set("Stats."+ uuid +".coins", how + amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    public void removeCoins(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".coins");
        plugin.getStatsConfig().set("Stats."+ uuid +".coins", how - amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }


    /*
     *
     * DEATHS MANAGER
     *
     * */
    public Integer getDeaths(UUID uuid){
        Player p = Bukkit.getPlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".deaths");
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
        return how;
    }

    public void setDeaths(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        plugin.getStatsConfig().set("Stats."+ uuid +".deaths", amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    public void addDeaths(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".deaths");
        plugin.getStatsConfig().set("Stats."+ uuid +".deaths", how + amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    public void removeDeaths(UUID uuid, int amount){
        Player p = Bukkit.getPlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".deaths");
        plugin.getStatsConfig().set("Stats."+ uuid +".deaths", how - amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
    * PLAYER OFFLINE MANAGER
    *
    * */


    /*
     * THIS IS TO GET KILLSTREAK, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public Integer getOfflineKillStreak(UUID uuid){
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".killstreaks");
        plugin.saveAllConfig();
        return how;
    }
    /*
     * THIS IS TO SET KILLSTREAK, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void setOfflineKillStreak(UUID uuid, int amount){
        // getOfflinePlayer returns an object even for an id the server has never seen. Its name is
        // then null, and setting null removes the username key.
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        plugin.getStatsConfig().set("Stats." + uuid + ".killstreaks", amount);
        plugin.getStatsConfig().set("Stats." + uuid + ".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO ADD KILLSTREAK, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */

    public void addOfflineKillsStreak(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".killstreaks");
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.getStatsConfig().set("Stats."+ uuid +".killstreaks", how + amount);
        plugin.saveAllConfig();
    }

    /*
    * THIS IS TO GET KILLS, IT WORKS WHEN PLAYER IS OFFLINE
    * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
    */
    public Integer getOfflineKills(UUID uuid){
        // Unlike getOfflineKillStreak, this also rewrites the username and saves on every read.
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".kills");
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
        return how;
    }

    /*
     * THIS IS TO SET KILLS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void setOfflineKills(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        plugin.getStatsConfig().set("Stats."+ uuid +".kills", amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO ADD KILLS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void addOfflineKills(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".kills");
        plugin.getStatsConfig().set("Stats."+ uuid +".kills", how + amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO REMOVE KILLS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void removeOfflineKills(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".kills");
        plugin.getStatsConfig().set("Stats."+ uuid +".kills", how - amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO GET COINS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public Integer getOfflineCoins(UUID uuid){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".coins");
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
        return how;
    }

    /*
     * THIS IS TO SET COINS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void setOfflineCoins(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        plugin.getStatsConfig().set("Stats."+ uuid +".coins", amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO ADD COINS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void addOfflineCoins(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".coins");
        plugin.getStatsConfig().set("Stats."+ uuid +".coins", how + amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO REMOVE COINS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void removeOfflineCoins(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".coins");
        plugin.getStatsConfig().set("Stats."+ uuid +".coins", how - amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO GET DEATHS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public Integer getOfflineDeaths(UUID uuid){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".deaths");
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
        return how;
    }

    /*
     * THIS IS TO SET DEATHS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void setOfflineDeaths(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        plugin.getStatsConfig().set("Stats." + uuid + ".deaths", amount);
        plugin.getStatsConfig().set("Stats." + uuid + ".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO ADD DEATHS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void addOfflineDeaths(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".deaths");
        plugin.getStatsConfig().set("Stats."+ uuid +".deaths", how + amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }

    /*
     * THIS IS TO REMOVE DEATHS, IT WORKS WHEN PLAYER IS OFFLINE
     * AND ALSO WHEN HE IS ONLINE WITH NO ERROR
     */
    public void removeOfflineDeaths(UUID uuid, int amount){
        OfflinePlayer p = Bukkit.getOfflinePlayer(uuid);
        int how = plugin.getStatsConfig().getInt("Stats."+ uuid +".deaths");
        plugin.getStatsConfig().set("Stats."+ uuid +".deaths", how - amount);
        plugin.getStatsConfig().set("Stats."+ uuid +".username", p.getName());
        plugin.saveAllConfig();
    }
}
