/*
 * Handles two Forge events. It attaches an energy capability to every block entity whose type is
 * registered under the "waystones" namespace. It also handles right clicks on such blocks: the
 * click is resolved to the Waystone's lower block through WaystoneHelper, then either FuelMenu is
 * opened for that position or the stored energy and configured maximum are sent to the clicking
 * player. The click path finds energy only through the capability attached here; without it,
 * ifPresent does nothing and no packet is sent.
 */
package com.renvorix.waystonefuel.events;

import com.renvorix.waystonefuel.capability.WaystoneEnergyProvider;
import com.renvorix.waystonefuel.config.TeleportConfig;
import com.renvorix.waystonefuel.menu.FuelMenu;
import com.renvorix.waystonefuel.network.ModMessages;
import com.renvorix.waystonefuel.network.SyncEnergyPacket;
import com.renvorix.waystonefuel.util.WaystoneHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "waystonefuel")
public class ModEvents {

    @SubscribeEvent
    public static void onAttachCapabilitiesBlockEntity(AttachCapabilitiesEvent<BlockEntity> event) {

        BlockEntity be = event.getObject();

        // The registry key of the entity's type; it is null when the type has no key, which the
        // check below handles.
        ResourceLocation id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(be.m_58903_());

        // Matching is by namespace only, so any block entity type under "waystones" gets a
        // provider, whatever its path.
        if(id != null && id.m_135827_().equals("waystones")) {

            // The key waystonefuel:energy names this capability on the block entity, and each
            // WaystoneEnergyProvider gives that entity its own energy store.
            event.addCapability(

                    new ResourceLocation("waystonefuel", "energy"),

                    new WaystoneEnergyProvider()
            );
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        // Nothing below runs unless the level's f_46443_ flag is false; FuelMenu makes the same
        // check before it reads or changes energy.
        if (event.getLevel().f_46443_)
            return;

        // The pattern binds a ServerPlayer, which both NetworkHooks.openScreen and
        // ModMessages.sendToPlayer take.
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;

        Level level = event.getLevel();

        BlockPos clickedPos = event.getPos();

        BlockEntity clickedBe = level.m_7702_(clickedPos);

        if (clickedBe == null)
            return;

        ResourceLocation id =
                ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(clickedBe.m_58903_());

        if (id == null || !id.m_135827_().equals("waystones"))
            return;

        // find Waystone base block
        BlockPos lowerPos =
                WaystoneHelper.getLowerPos(level, clickedPos);

        // Energy is read from the entity at the lower position, so clicks on any block the helper
        // maps to the same base reach one shared store.
        BlockEntity lowerBe =
                level.m_7702_(lowerPos);

        if (lowerBe == null)
            return;

        // SHIFT + RIGHT CLICK → open fuel GUI
        if (player.m_6144_()) {

            // Only this branch cancels the event with SUCCESS, which keeps the clicked block's
            // normal interaction from running; a plain click is left uncancelled.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);

            // The lambda writes lowerPos into the open request's extra data, while the server-side
            // menu gets the same position from the closure.
            NetworkHooks.openScreen(player,

                    new MenuProvider() {

                        @Override
                        public Component m_5446_() {
                            return Component.m_237113_("Waystone Fuel");
                        }

                        @Override
                        public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {

                            // The id parameter shadows the outer ResourceLocation id; FuelMenu
                            // loads the current energy from lowerPos in its constructor.
                            return new FuelMenu(id, inv, lowerPos);
                        }
                    },

                    buf -> buf.m_130064_(lowerPos)
            );

        }

        // RIGHT CLICK → send current energy to the player
        else {

            // If the lower entity lacks the capability, nothing is sent.
            lowerBe.getCapability(WaystoneEnergyProvider.WAYSTONE_ENERGY).ifPresent(energy -> {

                ModMessages.sendToPlayer(

                        new SyncEnergyPacket(

                                energy.getEnergy(),

                                TeleportConfig.MAX_ENERGY.get(),

                                lowerPos
                        ),

                        player
                );
            });

        }
    }
}
