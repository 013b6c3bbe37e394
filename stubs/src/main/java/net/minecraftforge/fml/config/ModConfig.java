// Stand-in for Forge's ModConfig: a registered spec, loaded from the world's serverconfig folder.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    private final ForgeConfigSpec spec;
    private final String modId;

    /**
     * The type is ignored, and only SERVER exists; Forge also has COMMON and CLIENT.
     */
    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        this.modId = modId;
    }

    public void load(Path serverConfigDir) {
        Path file = serverConfigDir.resolve(modId + "-server.toml");
        spec.load(Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : null);
    }

    public enum Type {
        SERVER
    }
}
