/*
 * A container menu that fuels a Waystone: one fuel slot, 27 inventory slots and 9 hotbar slots,
 * plus two data slots that mirror the block's energy and the configured maximum. When the fuel
 * slot's change hook sees a pearl, it calls consumeFuel, which works only where f_46443_ is false.
 * consumeFuel adds PEARL_ENERGY to the block's capability, takes one pearl and refreshes the
 * energy data slot. Shift-clicks move pearls into slot 0 or move slot 0 into the player slots, and
 * on close any pearls left in the fuel slot are given back.
 */
package com.renvorix.waystonefuel.menu;

import com.renvorix.waystonefuel.capability.WaystoneEnergyProvider;
import com.renvorix.waystonefuel.config.TeleportConfig;
import com.renvorix.waystonefuel.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class FuelMenu extends AbstractContainerMenu {

    /**
     * The slot order is fixed by the constructor: index 0 is fuel, 1 to 27 are inventory and 28 to
     * 36 are hotbar, and m_7648_ relies on this range.
     */
    private final BlockPos waystonePos;
    private final Level level;

    /**
     * These are filled only by updateEnergyFromBlock and consumeFuel where f_46443_ is false; they
     * are registered through m_38895_ in the constructor.
     */
    private final DataSlot energyData = DataSlot.m_39401_();
    private final DataSlot maxEnergyData = DataSlot.m_39401_();

    public FuelMenu(int windowId, Inventory playerInv, BlockPos pos) {
        super(ModMenuTypes.FUEL_MENU.get(), windowId);

        this.waystonePos = pos;
        // The level comes from the inventory's owner, so the f_46443_ checks match the side this
        // menu was built on.
        this.level = playerInv.f_35978_.m_9236_();

        // Slot pentru Ender Pearl
        this.m_38897_(new FuelSlot(this, 126, 43));

        // Inventario jucator
        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 9; col++) {
                // Inventory indices run from 9 to 35. For example, row 1, column 2 gives index
                // 2+9+9=20 at x=8+36=44, y=84+18=102.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Hotbar
        for(int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 sit in one row at y=142, below the inventory rows at y 84 to
            // 120.
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }

        // DataSlots pentru energie
        this.m_38895_(energyData);
        this.m_38895_(maxEnergyData);

        // Actualizează energia din blockentity
        updateEnergyFromBlock();
    }

    /**
     * When f_46443_ is set, or the block or its capability is missing, both data slots keep their
     * initial value.
     */
    private void updateEnergyFromBlock() {
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(waystonePos);
            if(be != null) {
                be.getCapability(WaystoneEnergyProvider.WAYSTONE_ENERGY).ifPresent(energy -> {
                    energyData.m_6422_(energy.getEnergy());
                    maxEnergyData.m_6422_(TeleportConfig.MAX_ENERGY.get());
                });
            }
        }
    }

    public int getEnergy() { return energyData.m_6501_(); }
    public int getMaxEnergy() { return maxEnergyData.m_6501_(); }
    public BlockPos getWaystonePos() { return waystonePos; }

    /**
     * A pearl is taken only if the whole PEARL_ENERGY fits. With max 8000 and 300 per pearl, 7700
     * becomes 8000, but at 7800 (7800+300=8100) nothing changes and the pearl stays. Each call
     * takes at most one item.
     */
    public void consumeFuel(ItemStack stack) {
        if(level.f_46443_) return;

        int fuelValue = 0;
        if(stack.m_41720_() == Items.f_42584_) {
            fuelValue = TeleportConfig.PEARL_ENERGY.get();
        }

        if(fuelValue > 0) {
            BlockEntity be = level.m_7702_(waystonePos);
            if(be != null) {
                int finalFuelValue = fuelValue;
                be.getCapability(WaystoneEnergyProvider.WAYSTONE_ENERGY).ifPresent(energy -> {
                    int max = TeleportConfig.MAX_ENERGY.get();
                    if(energy.getEnergy() + finalFuelValue <= max) {
                        energy.addEnergy(finalFuelValue);
                        stack.m_41774_(1);
                        energyData.m_6422_(energy.getEnergy());
                        be.m_6596_();
                    }
                });
            }
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack originalStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if(slot != null && slot.m_6657_()) {
            ItemStack sourceStack = slot.m_7993_();
            originalStack = sourceStack.m_41777_();

            // Returning EMPTY whenever nothing moves, or the item is not fuel, ends the
            // shift-click without changing any slot.
            if(index == 0) {
                // Slot 0 is moved into indices 1 to 36 (the end bound 37 is exclusive), filled
                // from the end because of the true flag.
                if(!this.m_38903_(sourceStack, 1, 37, true)) return ItemStack.f_41583_;
            } else {
                if(isFuel(sourceStack)) {
                    if(!this.m_38903_(sourceStack, 0, 1, false)) return ItemStack.f_41583_;
                } else {
                    return ItemStack.f_41583_;
                }
            }

            if(sourceStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            // An unchanged count means nothing moved, so EMPTY is returned instead of the copy.
            if(sourceStack.m_41613_() == originalStack.m_41613_()) return ItemStack.f_41583_;

            slot.m_142406_(player, sourceStack);
        }
        return originalStack;
    }

    public static boolean isFuel(ItemStack stack) {
        return stack.m_41720_() == Items.f_42584_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Distance is measured to the centre of the Waystone's block, 0.5 in on each axis, and use
        // is allowed while the result is at most 64.0.
        return player.m_20275_(waystonePos.m_123341_() + 0.5, waystonePos.m_123342_() + 0.5, waystonePos.m_123343_() + 0.5) <= 64.0;
    }

    // Pearls still in the fuel slot go back to the player when the menu closes.
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.m_150411_(player, this.f_38839_.get(0).f_40218_);
    }

    // Slot custom pentru combustibil
    public static class FuelSlot extends Slot {
        private final FuelMenu menu;
        private ItemStack stored = ItemStack.f_41583_;

        public FuelSlot(FuelMenu menu, int x, int y) {
            // The slot has its own one-slot SimpleContainer, not the block's storage, so pearls
            // sit there only while the menu is open.
            super(new SimpleContainer(1), 0, x, y);
            this.menu = menu;
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return FuelMenu.isFuel(stack);
        }

        @Override
        public void m_6654_() {
            // Each change notification that leaves a pearl in the slot leads to one consumeFuel
            // call, so placing a stack of 16 takes at most one pearl per notification.
            super.m_6654_();
            ItemStack stack = this.m_7993_();
            if(!stack.m_41619_() && FuelMenu.isFuel(stack)) {
                menu.consumeFuel(stack);
            }
        }
    }
}
