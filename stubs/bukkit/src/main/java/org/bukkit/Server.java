// Stand-in host for UltimateFFA (stubs/bukkit): a plain server that loads plugins as a Bukkit server
// does and carries out what players do, firing the events that a Bukkit server fires. Not Bukkit.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File root;
    private final List<World> worlds = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final Map<UUID, String> joined = new HashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(ChatColor.stripColor(message));
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /**
     * A server in the folder root with these worlds (world when none); the first is the main world.
     * It reads back from root/server.yml the players who have joined and each world's spawn; a join
     * of someone new and a spawn that is set write it again.
     */
    public Server(File root, String... worldNames) {
        this.root = root;
        for (String name : worldNames.length == 0 ? new String[] {"world"} : worldNames) {
            worlds.add(new World(name));
        }
        Bukkit.setServer(this);
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(file());
        ConfigurationSection players = saved.getConfigurationSection("players");
        for (String id : players == null ? new HashSet<String>() : players.getKeys(false)) {
            joined.put(UUID.fromString(id), players.getString(id));
        }
        for (World world : worlds) {
            List<?> xyz = (List<?>) saved.get("spawns." + world.getName());
            if (xyz != null) {
                world.spawn = new Location(world, (Integer) xyz.get(0), (Integer) xyz.get(1), (Integer) xyz.get(2));
            }
        }
    }

    private File file() {
        return new File(root, "server.yml");
    }

    /** Writes root/server.yml: the players who have joined, by id, with their names, and each world's spawn. */
    public void save() {
        YamlConfiguration saved = new YamlConfiguration();
        for (Map.Entry<UUID, String> player : joined.entrySet()) {
            saved.set("players." + player.getKey(), player.getValue());
        }
        for (World world : worlds) {
            Location spawn = world.getSpawnLocation();
            saved.set("spawns." + world.getName(), Arrays.asList(spawn.getBlockX(), spawn.getBlockY(), spawn.getBlockZ()));
        }
        try {
            saved.save(file());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write server.yml", e);
        }
    }

    /** A player's id on an offline-mode server: derived from the name. */
    public static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public List<Player> getOnlinePlayers() {
        return new ArrayList<>(players);
    }

    /** hasPlayedBefore() is true for a player who has ever joined in this server's folder. */
    public OfflinePlayer getOfflinePlayer(UUID id) {
        return new OfflinePlayer(id, joined.get(id), joined.containsKey(id));
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void op(String name) {
        ops.add(name.toLowerCase());
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    /**
     * Loads the plugin in a jar or classes folder: reads its plugin.yml, makes the main class through
     * a class loader of its own, gives it the data folder plugins/NAME and calls onEnable.
     */
    public void enable(File location) {
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] {location.toURI().toURL()}, getClass().getClassLoader());
            Map<?, ?> description;
            try (InputStream in = loader.findResource("plugin.yml").openStream()) {
                description = new Yaml().load(in);
            }
            String name = String.valueOf(description.get("name"));
            if (description.get("commands") instanceof Map) {
                for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
                    commands.put(command.toString().toLowerCase(), new Command(command.toString()));
                }
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
            plugin.init(this, new File(root, "plugins/" + name), loader);
            plugins.add(plugin);
            console.sendMessage("[" + name + "] Enabling " + name + " v" + description.get("version"));
            plugin.onEnable();
        } catch (Exception | LinkageError e) {
            System.out.println("Could not load " + location + ":");
            e.printStackTrace();
        }
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
    }

    /** NAME joins in that world (the main world when null), at its spawn. */
    public Player join(String name, String worldName) {
        World world = worldName == null ? worlds.get(0) : Bukkit.getWorld(worldName);
        if (world == null || Bukkit.getPlayer(name) != null) {
            System.out.println("Cannot join " + name + (world == null ? ": no world " + worldName : ": already online"));
            return null;
        }
        Player player = new Player(this, name, world.getSpawnLocation());
        players.add(player);
        if (joined.put(player.getUniqueId(), name) == null) {
            save();
        }
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        player.closeInventory();
        players.remove(player);
    }

    /** Runs a typed command, with or without its slash, for that sender. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        Command command = getCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        try {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cAn internal error occurred while attempting to perform this command"));
        }
    }

    /**
     * A click on a raw slot of the open menu's view (see InventoryClickEvent); not cancelled, the
     * stack moves from the menu into the player's inventory or the other way, as a shift-click does.
     */
    public void click(Player player, int rawSlot) {
        Inventory menu = player.getOpenInventory();
        if (menu == null) {
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, menu, rawSlot);
        pluginManager.callEvent(event);
        Inventory from = rawSlot < menu.getSize() ? menu : player.getInventory();
        ItemStack item = from.getItem(event.getSlot());
        if (!event.isCancelled() && item != null) {
            from.setItem(event.getSlot(), null);
            (from == menu ? player.getInventory() : menu).addItem(item);
        }
    }

    /** A right-click with the item in hand. */
    public void use(Player player) {
        pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInHand()));
    }

    /** Drops the stack in hand into the world; cancelled, it stays in the hand. */
    public void drop(Player player) {
        PlayerInventory inventory = player.getInventory();
        ItemStack item = inventory.getItemInHand();
        if (item == null) {
            return;
        }
        Item drop = player.getWorld().dropItem(player.getLocation(), item);
        PlayerDropItemEvent event = new PlayerDropItemEvent(player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            drop.remove();
        } else {
            inventory.setItemInHand(null);
        }
    }

    /** Places one of the stack in hand as a block; cancelled, the block is taken back. */
    public void place(Player player, int x, int y, int z) {
        PlayerInventory inventory = player.getInventory();
        ItemStack item = inventory.getItemInHand();
        if (item == null) {
            return;
        }
        Block block = player.getWorld().getBlockAt(x, y, z);
        Material before = block.getType();
        block.setType(item.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            block.setType(before);
        } else {
            item.setAmount(item.getAmount() - 1);
            if (item.getAmount() <= 0) {
                inventory.setItemInHand(null);
            }
        }
    }

    /** An arrow from the shooter hits the target; not cancelled, it lowers the target's health, and may kill. */
    public void shoot(Player shooter, Player target, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(new Arrow(shooter), target, damage);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            target.setHealth(Math.max(0, target.getHealth() - event.getFinalDamage()));
            if (target.getHealth() == 0) {
                kill(target, shooter);
            }
        }
    }

    /** The victim dies, to the killer when there is one; without kept inventory its items drop. */
    public void kill(Player victim, Player killer) {
        victim.setHealth(0);
        victim.clearEffects();
        victim.setKiller(killer);
        PlayerDeathEvent event = new PlayerDeathEvent(victim, victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
        pluginManager.callEvent(event);
        if (!event.getKeepInventory()) {
            for (ItemStack item : victim.getInventory().getContents()) {
                if (item != null) {
                    victim.getWorld().dropItem(victim.getLocation(), item);
                }
            }
            victim.getInventory().clear();
        }
        if (event.getDeathMessage() != null) {
            for (Player player : players) {
                player.sendMessage(event.getDeathMessage());
            }
        }
    }

    /** The player comes back at the spawn of the world they died in. */
    public void respawn(Player player) {
        player.setHealth(20);
        player.setFoodLevel(20);
        pluginManager.callEvent(new PlayerRespawnEvent(player));
        player.teleport(player.getWorld().getSpawnLocation());
    }

    /** The player's food level is to change to level. */
    public void hunger(Player player, int level) {
        FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, level);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.setFoodLevel(event.getFoodLevel());
        }
    }

    /** Lets that many ticks pass: delayed tasks run and effects wear off. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            for (Player player : getOnlinePlayers()) {
                player.tickEffects();
            }
        }
    }
}
