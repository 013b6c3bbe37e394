// Stand-in for Forge's ModLoadingContext: the mod being constructed.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One shared instance here, where Forge keeps one per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    String activeModId;
    Object extension;

    public static ModLoadingContext get() { return INSTANCE; }

    @SuppressWarnings("unchecked")
    public <T> T extension() { return (T) extension; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ModConfig.CONFIGS.add(new ModConfig(type, spec, activeModId));
    }
}
