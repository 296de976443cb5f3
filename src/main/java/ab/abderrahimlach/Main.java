/*
 * Serves as the plugin's entry point: on enable it registers listeners and commands, writes the
 * bundled config.yml if absent, prints startup lines, then loads and saves the stats and shop YAML
 * files and starts Metrics. The two extra configs live in the stats and shop subfolders of the
 * data folder and are shared through getters, which return null until loadAllConfig has run. Every
 * chat message goes through color, which turns ampersand codes into chat colors.
 */
package ab.abderrahimlach;

import ab.abderrahimlach.commands.AtlantisFFA;
import ab.abderrahimlach.commands.Shop;
import ab.abderrahimlach.commands.Spawn;
import ab.abderrahimlach.commands.Spawnget;
import ab.abderrahimlach.commands.Stats;
import ab.abderrahimlach.commands.TopKills;
import ab.abderrahimlach.listeners.bowshoot.BowShoot;
import ab.abderrahimlach.listeners.deathevent.EntityDamaging;
import ab.abderrahimlach.listeners.dropitems.DropItems;
import ab.abderrahimlach.listeners.joinItems.JoinItems;
import ab.abderrahimlach.utils.DataUser;
import ab.abderrahimlach.utils.JoinAPI;
import ab.abderrahimlach.utils.Metrics;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * All four fields stay null until loadAllConfig assigns them, so saveAllConfig must not run
     * before it.
     */
    private File statsfile;
    private File shopfile;
    private FileConfiguration statsconfig;
    private FileConfiguration shopconfig;


	@Override
	public void onEnable() {
		registerall();
		// saveDefaultConfig only writes config.yml when it is missing, so edits made on the server
		// survive restarts.
		saveDefaultConfig();
        this.getServer().getConsoleSender().sendMessage(this.color("&3&lUltimateFFA&7: &aPlugin is loading ..."));
        this.getServer().getConsoleSender().sendMessage(this.color("&3&lUltimateFFA&7: &aPlugin has been enabled."));
        this.getServer().getConsoleSender().sendMessage(this.color("&3&lUltimateFFA&7: &aPlugin was created by ExampleDev."));
        // Loading must come before saving, since saveAllConfig writes the very fields this call
        // fills.
        loadAllConfig();
        saveAllConfig();
        new Metrics(this);

    }

    public void loadAllConfig(){
        statsfile = new File(getDataFolder() , "/stats/stats.yml");
        shopfile = new File(getDataFolder() , "/shop/shop.yml");
        // The YAML is read before the files are checked; a missing file loads as an empty
        // configuration, and the empty file created below receives it on the next save.
        statsconfig = YamlConfiguration.loadConfiguration(statsfile);
        shopconfig = YamlConfiguration.loadConfiguration(shopfile);
        if(!statsfile.exists()){
            try {
                // mkdirs builds the stats folder first, because createNewFile fails when the
                // parent directory does not exist.
                statsfile.getParentFile().mkdirs();
                statsfile.createNewFile();
            } catch( Exception e) {
                System.out.println("Could not create the stats file.");
            }
        }if(!shopfile.exists()){
            try {
                shopfile.getParentFile().mkdirs();
                shopfile.createNewFile();
            } catch( Exception e) {
                System.out.println("Could not create the shop file.");
            }
        }
    }

    public void saveAllConfig(){
        // One try covers both saves, so a failure writing stats also skips writing the shop file.
        try{
            statsconfig.save(statsfile);
            shopconfig.save(shopfile);
        }catch ( Exception e){
            System.out.println("Could not save the configs .");
        }
    }


    public FileConfiguration getStatsConfig(){
        return statsconfig;
    }

    public FileConfiguration getShopConfig(){
        return shopconfig;
    }


    //REGISTERING EVENTS AND COMMANDS
	public void registerall(){
        AtlantisFFA settings = new AtlantisFFA();
        getServer().getPluginManager().registerEvents(new DataUser(), this);
        getServer().getPluginManager().registerEvents(new DropItems(),this);
        getServer().getPluginManager().registerEvents(new JoinItems(), this);
        getServer().getPluginManager().registerEvents(new EntityDamaging(), this);
        getServer().getPluginManager().registerEvents(settings, this);
        getServer().getPluginManager().registerEvents(new Shop(), this);
        getServer().getPluginManager().registerEvents(new BowShoot(), this);
        getServer().getPluginManager().registerEvents(new JoinAPI(), this);
        // getCommand gives null for a name not declared in the plugin descriptor, so each of these
        // names must be declared there; the settings instance is the same one registered as a
        // listener, so menu and click handler share toggle lists.
        this.getCommand("setffaspawn").setExecutor(new Spawn());
        this.getCommand("ffa").setExecutor(new Stats());
        this.getCommand("topffakills").setExecutor(new TopKills());
        this.getCommand("spawn").setExecutor(new Spawnget());
        this.getCommand("settings").setExecutor(settings);
	}


    //AUTO CONFIG
	public void loadConfig() {
        // copyDefaults lets keys present in the bundled defaults but absent from config.yml be
        // written by the saveConfig below.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        saveConfig();

    }


    //PLUGIN COLOR
    public static String color(String s){
        // For example "&aEnabled" becomes "Enabled" preceded by the green color code; an ampersand
        // not followed by a valid code is left unchanged.
        return ChatColor.translateAlternateColorCodes('&', s);
    }

}
