package ab.abderrahimlach.listeners.joinItems;

import ab.abderrahimlach.Main;
import ab.abderrahimlach.listeners.GameManager;
import ab.abderrahimlach.utils.DataUser;
import ab.abderrahimlach.utils.FFAScoreboard;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Sets players up for FFA when they enter the configured world, by changing world or by logging in
 * while already there, and stops hunger in that world.
 */
public class JoinItems implements Listener {
    private Main plugin = Main.getPlugin(Main.class);
    /**
     * Read once when the listener is built. The spawn lookup re-reads "FFA.world" on every event,
     * but this field does not.
     */
    private String worldffa = plugin.getConfig().getString("FFA.world");

    /**
     * Runs after the move, so the player's current world is the new one. Keep these steps matching
     * the join handler below.
     */
    @EventHandler
    public void onWorldChange(PlayerChangedWorldEvent e){
        Player p = e.getPlayer();
        if(!p.getWorld().getName().equalsIgnoreCase(worldffa)) return;
        UUID uuid = p.getUniqueId();

        // The board is set here and again after the stats are written, so the second call runs
        // once the stat keys exist.
        FFAScoreboard fs = new FFAScoreboard();
        fs.setScoreboardFFA(p);

        // A missing key reads as 0, so new players and stats of 0 or less are written as 0, and
        // positive stats are left alone. Each get and set saves the stats file, so a first entry
        // can save it eight times. The player must be online for these calls.
        DataUser user = new DataUser();

        // THIS IS GIVE KIT TO THE PLAYER INSTANTLY WHEN ENTERING THE FFA WORLD
        p.getInventory().clear();
        GameManager.kitGamer(p);

        // THIS WILL CHECK PLAYER IF HAS DATA OR NOT AND IF NOT IT WILL CREATE NEW ACCOUNT.
        if(user.getKills(p.getUniqueId()) < 1){
            user.setKills(p.getUniqueId(), 0);
        }
        if(user.getKillStreak(uuid) < 1){
            user.setKillStreak(uuid, 0);
        }
        if(user.getDeaths(uuid) < 1){
            user.setDeaths(uuid, 0);
        }
        if(user.getCoins(uuid) < 1){
            user.setCoins(uuid, 0);
        }

        //THIS WILL UPDATE THE SCOREBOARD
        fs.setScoreboardFFA(p);

        // THIS WILL TELEPORT THE PLAYER TO THE FFA SPAWN
        double z = plugin.getConfig().getDouble("FFA.location.z");
        double y = plugin.getConfig().getDouble("FFA.location.y");
        double x = plugin.getConfig().getDouble("FFA.location.x");
        World world = Bukkit.getWorld(plugin.getConfig().getString("FFA.world"));
        Location location = new Location(world, x, y, z);
        p.teleport(location);


        //THIS WILL CHECK FOR PLAYER SHOPING ENTRY AND IF NOT IT WILL CREATE NEW ONE
        if(plugin.getShopConfig().getString("Shoping." + uuid) == null){
            // Entries are created only when nothing is stored under this id, so existing shop
            // choices and the stored username are kept.
            plugin.getShopConfig().set("Shoping." + uuid + ".SpeedOnKill", false);
            plugin.getShopConfig().set("Shoping." + uuid + ".SpeedOnRespawn", false);
            plugin.getShopConfig().set("Shoping." + uuid + ".username", p.getName());
            plugin.saveAllConfig();
        }

    }

    //used it when player join ffa world.


    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        // Logging in inside the FFA world fires no world change, so this repeats the same steps.
        Player p = e.getPlayer();
        if(!p.getWorld().getName().equalsIgnoreCase(worldffa)) return;
        UUID uuid = p.getUniqueId();

        FFAScoreboard fs = new FFAScoreboard();
        fs.setScoreboardFFA(p);

        DataUser user = new DataUser();

        // THIS IS GIVE KIT TO THE PLAYER INSTANTLY WHEN JOINED
        p.getInventory().clear();
        GameManager.kitGamer(p);

        // THIS WILL CHECK PLAYER IF HAS DATA OR NOT AND IF NOT IT WILL CREATE NEW ACCOUNT.
        if(user.getKills(p.getUniqueId()) < 1){
            user.setKills(p.getUniqueId(), 0);
        }
        if(user.getKillStreak(uuid) < 1){
            user.setKillStreak(uuid, 0);
        }
        if(user.getDeaths(uuid) < 1){
            user.setDeaths(uuid, 0);
        }
        if(user.getCoins(uuid) < 1){
            user.setCoins(uuid, 0);
        }

        //THIS WILL UPDATE THE SCOREBOARD
        fs.setScoreboardFFA(p);

        // THIS WILL TELEPORT THE PLAYER TO THE FFA SPAWN
        double z = plugin.getConfig().getDouble("FFA.location.z");
        double y = plugin.getConfig().getDouble("FFA.location.y");
        double x = plugin.getConfig().getDouble("FFA.location.x");
        World world = Bukkit.getWorld(plugin.getConfig().getString("FFA.world"));
        Location location = new Location(world, x, y, z);
        p.teleport(location);


        //THIS WILL CHECK FOR PLAYER SHOPING ENTRY AND IF NOT IT WILL CREATE NEW ONE
        if(plugin.getShopConfig().getString("Shoping." + uuid) == null){
            plugin.getShopConfig().set("Shoping." + uuid + ".SpeedOnKill", false);
            plugin.getShopConfig().set("Shoping." + uuid + ".SpeedOnRespawn", false);
            plugin.getShopConfig().set("Shoping." + uuid + ".username", p.getName());
            plugin.saveAllConfig();
        }

    }

    //THIS WILL DISABLE THE HUNGER LOSS WHEN YOU ARE INTO THE FFA WORLD.

    @EventHandler
    public void onHunger(FoodLevelChangeEvent e){
        // This event fires for food gains as well as losses, so eating is blocked here too.
        if(e.getEntity().getWorld().getName().equalsIgnoreCase(worldffa)){
            e.setCancelled(true);
        }
    }
}
