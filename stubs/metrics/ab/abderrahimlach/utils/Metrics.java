// Stand-in of the bStats Metrics client that plugins copy in. Its statistics service is not
// reachable here, so this stand-in sends nothing.
package ab.abderrahimlach.utils;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }
}
