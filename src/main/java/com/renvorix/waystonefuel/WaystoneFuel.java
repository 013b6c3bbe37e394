/*
 * Charges waystone teleports against stored energy and cancels any teleport that is too short or
 * cannot be paid for. Setup registers the registries, the server config and a Balm listener for
 * WaystoneTeleportEvent.Pre, and that listener makes the decision. It picks which block pays,
 * checks the minimum distance within one dimension, gets a price from Pathfinder and takes it from
 * that block entity's IWaystoneEnergy capability. Every refusal goes through cancelTeleport, which
 * rewrites the event so the entity stays where it is and pays no XP or item.
 */
package com.renvorix.waystonefuel;

import com.mojang.logging.LogUtils;
import com.renvorix.waystonefuel.capability.IWaystoneEnergy;
import com.renvorix.waystonefuel.capability.WaystoneEnergyProvider;
import com.renvorix.waystonefuel.client.FuelScreen;
import com.renvorix.waystonefuel.config.TeleportConfig;
import com.renvorix.waystonefuel.network.ModMessages;
import com.renvorix.waystonefuel.network.ShowActionBarPacket;
import com.renvorix.waystonefuel.network.routing.Pathfinder;
import com.renvorix.waystonefuel.registry.ModBlocks;
import com.renvorix.waystonefuel.registry.ModItems;
import com.renvorix.waystonefuel.registry.ModMenuTypes;
import com.renvorix.waystonefuel.util.WaystoneHelper;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.waystones.api.EventResult;
import net.blay09.mods.waystones.api.IWaystone;
import net.blay09.mods.waystones.api.TeleportDestination;
import net.blay09.mods.waystones.api.WaystoneTeleportEvent;
import net.blay09.mods.waystones.core.WarpMode;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(WaystoneFuel.MOD_ID)
public class WaystoneFuel {
    public static final String MOD_ID = "waystonefuel";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Registers the setup listener and the item, block and menu registries on the mod bus, and the
     * SERVER config spec. This instance is also registered on the Forge bus, which is how
     * onServerStarting is found.
     */
    public WaystoneFuel() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModMenuTypes.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, TeleportConfig.SPEC);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Waystone Fuel Addon: Common Setup Initialized");
        // ModMessages.register is deferred through enqueueWork so it runs on the main thread. The
        // Balm teleport listener below is registered straight away.
        event.enqueueWork(() -> ModMessages.register());

        Balm.getEvents().onEvent(WaystoneTeleportEvent.Pre.class, this::onWaystoneTeleportPre);
    }

    private void onWaystoneTeleportPre(WaystoneTeleportEvent.Pre event) {

        if (event.getContext().getEntity().m_9236_().f_46443_) return;

        IWaystone fromWaystone = event.getContext().getFromWaystone();
        IWaystone targetWaystone = event.getContext().getTargetWaystone();
        TeleportDestination dest = event.getContext().getDestination();

        // When the listener returns before cancelTeleport, as it does here, the event is left
        // untouched and the teleport goes ahead free.
        if (dest == null || targetWaystone == null) return;

        WarpMode mode = event.getContext().getWarpMode();
        // These four modes are billed even without a departure waystone. For example, a
        // RETURN_SCROLL with fromWaystone null is charged at the target waystone, while any other
        // mode with fromWaystone null returns at the next check.
        boolean isDestinationBilled = mode == WarpMode.WARP_STONE || mode == WarpMode.WARP_SCROLL ||
                mode == WarpMode.RETURN_SCROLL || mode == WarpMode.BOUND_SCROLL;

        if (fromWaystone == null && !isDestinationBilled) return;

        // Distance and cost are measured from the departure waystone when there is one, and
        // otherwise from the entity's own block position and level.
        BlockPos originPos = fromWaystone != null ? fromWaystone.getPos() : event.getContext().getEntity().m_20183_();
        ResourceKey<Level> originDimension = fromWaystone != null ? fromWaystone.getDimension() : event.getContext().getEntity().m_9236_().m_46472_();

        ServerLevel destLevel = dest.getLevel();

        ServerLevel chargeLevel;
        BlockPos chargePos;

        // A departure waystone pays from the entity's level. Otherwise the target waystone pays
        // from the destination level. In both cases the position comes from
        // WaystoneHelper.getLowerPos.
        if (fromWaystone != null) {
            chargeLevel = (ServerLevel) event.getContext().getEntity().m_9236_();
            chargePos = WaystoneHelper.getLowerPos(chargeLevel, fromWaystone.getPos());
        } else {
            chargeLevel = destLevel;
            chargePos = WaystoneHelper.getLowerPos(chargeLevel, targetWaystone.getPos());
        }

        // The minimum-distance rule only applies within one dimension, so cross-dimension trips go
        // straight to billing.
        if (originDimension.equals(destLevel.m_46472_())) {
            BlockPos destLocationPos = BlockPos.m_274446_(dest.getLocation());
            double dist = Math.sqrt(originPos.m_123331_(destLocationPos));
            int minDistance = TeleportConfig.MIN_DISTANCE.get();

            // A MIN_DISTANCE of 0 or less disables the rule. Example: with MIN_DISTANCE 100 and
            // dist 40.7 the teleport is cancelled, and the message shows 100 and the truncated 40.
            if (minDistance > 0 && dist < minDistance) {

                // Send the alert before cancelling
                if (event.getContext().getEntity() instanceof ServerPlayer serverPlayer) {
                    Component msg = Component.m_237110_("message.waystonefuel.too_close", minDistance, (int) dist)
                            .m_130940_(ChatFormatting.RED);
                    ModMessages.sendToPlayer(new ShowActionBarPacket(msg, 90), serverPlayer);
                }

                // Now that the alert is queued up, safely cancel the teleport
                cancelTeleport(event, (ServerLevel) event.getContext().getEntity().m_9236_());
                return;
            }
        }

        if (!chargeLevel.m_46805_(chargePos)) {
            chargeLevel.m_46745_(chargePos);
        }

        // hasEnoughEnergy stays false, and the teleport is cancelled, in three cases: there is no
        // block entity, it lacks the capability, or its energy is below cost. Only the last case
        // messages the player.
        BlockEntity be = chargeLevel.m_7702_(chargePos);
        boolean hasEnoughEnergy = false;

        int cost = calculateCost(originDimension, originPos, destLevel.m_46472_(), BlockPos.m_274446_(dest.getLocation()));

        if (be != null) {
            LazyOptional<IWaystoneEnergy> cap = be.getCapability(WaystoneEnergyProvider.WAYSTONE_ENERGY);
            if (cap.isPresent()) {
                IWaystoneEnergy energy = cap.orElse(null);
                // Stored energy equal to the cost is enough. Example: with a cost of 300, 300
                // stored leaves 0 and the teleport proceeds. With 299 stored nothing is taken, and
                // the message reports 300 and 299.
                if (energy != null && energy.getEnergy() >= cost) {
                    energy.consumeEnergy(cost);
                    be.m_6596_();
                    hasEnoughEnergy = true;
                } else if (energy != null) {
                    if (event.getContext().getEntity() instanceof ServerPlayer serverPlayer) {
                        // no_energy is used when a departure waystone was billed, and
                        // no_energy_dest when the target waystone paid for a scroll or warp stone.
                        String translationKey = fromWaystone != null ? "message.waystonefuel.no_energy" : "message.waystonefuel.no_energy_dest";
                        Component msg = Component.m_237110_(translationKey, cost, energy.getEnergy()).m_130940_(ChatFormatting.RED);
                        ModMessages.sendToPlayer(new ShowActionBarPacket(msg, 90), serverPlayer);
                    }
                }
            }
        }

        if (!hasEnoughEnergy) {
            cancelTeleport(event, (ServerLevel) event.getContext().getEntity().m_9236_());
        }
    }

    /**
     * Points the destination back at the entity's current level and position, zeroes the XP cost
     * and cooldown, and denies both the dimensional teleport and item consumption. It then plays a
     * sound at the centre of the entity's block in the given level.
     */
    private void cancelTeleport(WaystoneTeleportEvent.Pre event, ServerLevel level) {
        event.getContext().setDestination(new TeleportDestination((ServerLevel)event.getContext().getEntity().m_9236_(), event.getContext().getEntity().m_20182_(), event.getContext().getEntity().m_6350_()));
        event.getContext().setXpCost(0);
        event.getContext().setCooldown(0);
        event.setDimensionalTeleportResult(EventResult.DENY);
        event.setConsumeItemResult(EventResult.DENY);

        BlockPos playerPos = event.getContext().getEntity().m_20183_();
        level.m_6263_(null, playerPos.m_123341_() + 0.5, playerPos.m_123342_() + 0.5, playerPos.m_123343_() + 0.5, SoundEvents.f_11937_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * Passes both dimensions and positions to Pathfinder.calculateRouteCost and returns its result
     * unchanged.
     */
    private int calculateCost(ResourceKey<Level> originDim, BlockPos originPos, ResourceKey<Level> destDim, BlockPos destPos) {
        return Pathfinder.calculateRouteCost(originDim, originPos, destDim, destPos);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Waystone Fuel Addon: Server Starting");
    }

    /**
     * Subscribed on the mod bus for the client distribution only. Its setup handler attaches
     * FuelScreen::new to FUEL_MENU.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(final FMLClientSetupEvent event) {
            MenuScreens.m_96206_(ModMenuTypes.FUEL_MENU.get(), FuelScreen::new);
        }
    }
}
