// The stand-in game: boots the mods, a fresh server world and client, and the player's actions.
package standin;

import java.nio.file.Path;
import java.util.List;

import net.blay09.mods.waystones.api.IWaystone;
import net.blay09.mods.waystones.block.WaystoneBlockBase;
import net.blay09.mods.waystones.client.gui.screen.WaystoneSelectionScreenBase;
import net.blay09.mods.waystones.core.WarpMode;
import net.blay09.mods.waystones.core.Waystone;
import net.blay09.mods.waystones.item.WarpItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;

public class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = new Minecraft();
    public final ServerPlayer player;

    private Game(Path worldDir) {
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        player = new ServerPlayer(server, overworld);
        client.f_91074_ = new Player(new Level(Level.f_46428_, true));
        client.serverPlayer = player;
        player.moveTo(overworld, player.m_20182_());
        ModConfig.CONFIGS.forEach(config -> config.load(worldDir.resolve("serverconfig")));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    /** Loads the mods once per JVM, then starts a fresh world with one player at (0, 64, 0). */
    public static Game start(Path worldDir) throws Exception {
        ModLoader.loadMods();
        return new Game(worldDir);
    }

    public ServerLevel level(ResourceKey<Level> dimension) { return server.m_129880_(dimension); }

    public IWaystone placeWaystone(ResourceKey<Level> dimension, BlockPos pos, String name) {
        level(dimension).setBlock(pos, WaystoneBlockBase.state(DoubleBlockHalf.LOWER));
        level(dimension).setBlock(pos.offset(0, 1, 0), WaystoneBlockBase.state(DoubleBlockHalf.UPPER));
        IWaystone waystone = new Waystone(name, dimension, pos);
        server.waystones.add(waystone);
        return waystone;
    }

    public void moveTo(ResourceKey<Level> dimension, BlockPos pos) {
        player.moveTo(level(dimension), new Vec3(pos.x() + 0.5, pos.y(), pos.z() + 0.5));
    }

    /** Puts the stack in the main hand (hotbar slot 0) on both sides. */
    public void hold(ItemStack stack) {
        player.inventory.setItem(0, stack);
        client.f_91074_.inventory.setItem(0, stack.m_41777_());
    }

    public InteractionResult rightClick(BlockPos pos, boolean sneaking) {
        player.shiftKeyDown = sneaking;
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        Level level = player.m_9236_();
        return level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    public void useHeldItem() {
        if (player.m_21205_().m_41720_() instanceof WarpItem item) item.use(player);
    }

    public void openInventoryButton() { WaystoneSelectionScreenBase.open(player, null, WarpMode.INVENTORY_BUTTON); }

    /** Puts the stack into a slot of the open menu, as a click with it carried; false when the slot refuses it. */
    public boolean putInSlot(int slot, ItemStack stack) {
        Slot target = player.containerMenu.m_38853_(slot);
        if (!target.m_5857_(stack)) return false;
        target.m_5852_(stack);
        return true;
    }

    public void shiftClick(int slot) { player.containerMenu.m_7648_(player, slot); }

    /** Server tick (menu validity and sync, inventory mirror), then the client tick. */
    public void tick() {
        Player local = client.f_91074_;
        if (player.containerMenu != null && !player.containerMenu.m_6875_(player)) closeScreen();
        if (player.containerMenu != null && local.containerMenu != null) player.containerMenu.syncTo(local.containerMenu);
        for (int i = 0; i < player.inventory.size(); i++) local.inventory.setItem(i, player.inventory.getItem(i).m_41777_());
        local.offhand = player.offhand.m_41777_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public List<String> render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        client.screen.m_88315_(graphics, mouseX, mouseY, 0);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(client.screen, graphics, mouseX, mouseY));
        return graphics.lines;
    }

    public void press(String label) {
        client.screen.m_6702_().stream().filter(w -> w.getMessage().getString().equals(label)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No widget labelled " + label)).onClick();
    }

    public void closeScreen() {
        client.setScreen(null);
        if (player.containerMenu != null) player.containerMenu.m_6877_(player);
        player.containerMenu = null;
        client.f_91074_.containerMenu = null;
    }

    public void saveAndReload() {
        server.saveAndReload();
        player.moveTo(player.m_9236_(), player.m_20182_());
    }
}
