// Stand-in for the two-block waystone: using either half opens the selection with this waystone as source.
package net.blay09.mods.waystones.block;

import java.util.Map;

import net.blay09.mods.waystones.client.gui.screen.WaystoneSelectionScreenBase;
import net.blay09.mods.waystones.core.WarpMode;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class WaystoneBlockBase extends Block {
    public static final Property<DoubleBlockHalf> HALF = new Property<>();
    private static final BlockEntityType TYPE = new BlockEntityType();
    public static final WaystoneBlockBase WAYSTONE = new WaystoneBlockBase();

    static {
        ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation("waystones", "waystone"), TYPE);
    }

    private WaystoneBlockBase() { super(TYPE); }

    public static BlockState state(DoubleBlockHalf half) { return new BlockState(WAYSTONE, Map.of(HALF, half)); }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockPos lower = state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
        // The stub opens the selection on any use. Waystones first activates a waystone the player
        // has not discovered instead of opening it.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.f_8924_.waystones.stream()
                    .filter(w -> w.getDimension().equals(level.m_46472_()) && w.getPos().equals(lower)).findFirst()
                    .ifPresent(w -> WaystoneSelectionScreenBase.open(serverPlayer, w, WarpMode.WAYSTONE_TO_WAYSTONE));
        }
        return InteractionResult.SUCCESS;
    }
}
