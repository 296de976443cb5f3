package ab.abderrahimlach;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void enablingPrintsItsLinesAndWritesItsFiles() {
        assertTrue(console.toString().contains("UltimateFFA: Plugin has been enabled."), console.toString());
        assertEquals("ffa", data("config.yml").getString("FFA.world"));
        assertTrue(new File(dir, "plugins/UltimateFFA/stats/stats.yml").isFile());
        assertTrue(new File(dir, "plugins/UltimateFFA/shop/shop.yml").isFile());
    }
}
