/*
 * Lists the ten highest kill counts stored under Stats in the plugin's stats config, and only a
 * player can run it. Each stored key and its kills value is copied into a map. Ten passes each
 * pick the largest remaining count, print it with that key's stored username, and remove the key.
 */
package ab.abderrahimlach.commands;

import ab.abderrahimlach.Main;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TopKills implements CommandExecutor {

    private Main plugin = Main.getPlugin(Main.class);
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player){
            HashMap<String, Integer> players = new HashMap<>();

            for(String uuid : plugin.getStatsConfig().getConfigurationSection("Stats").getKeys(false))
                players.put(uuid,plugin.getStatsConfig().getInt("Stats."+uuid+".kills"));

            sender.sendMessage("§7§m-----------------------");
            String nextTop = "";
            Integer nextTopKills = 0;
            String name = "";
            // For each of the ten ranks, pick the highest remaining kill count and drop it from the map
            for(int i = 1; i < 11; i++) {
                for(String playerName : players.keySet()){
                    // Strict > against a starting value of 0 means zero-kill entries are never
                    // picked, and a tie goes to the first key in HashMap order. With kills {a:5,
                    // b:9}, rank 1 shows b 9 and rank 2 shows a 5. Ranks 3 to 10 print an empty
                    // name with 0.
                    if(players.get(playerName) > nextTopKills){
                        nextTop = playerName;
                        name = plugin.getStatsConfig().getString("Stats."+nextTop+".username");
                        nextTopKills = players.get(playerName);

                    }
                }
                sender.sendMessage(" §7┃ §3FFA§7 ┃ §7» §b#"+i+" "+name+"§7: §3"+nextTopKills+"§b.");
                players.remove(nextTop);
                // The resets let the next rank search start from zero again.
                nextTop = "";
                nextTopKills = 0;
                name = "";
            }
            sender.sendMessage("§7§m-----------------------");

            return true;
        }
        
        sender.sendMessage(Main.color("&cOnly players can perform this command."));

        return true;
    }
}
