/*
 * Exposes one lazily created WaystoneEnergy through Forge capabilities and saves it as NBT.
 * getCapability, serializeNBT and deserializeNBT all reach it through createEnergy, so they share
 * the same instance whichever runs first.
 */
package com.renvorix.waystonefuel.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WaystoneEnergyProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * getCapability compares the requested capability with this one by reference, and any other
     * capability gets an empty LazyOptional.
     */
    public static Capability<IWaystoneEnergy> WAYSTONE_ENERGY = CapabilityManager.get(new CapabilityToken<>() { });

    private IWaystoneEnergy energy = null;
    private final LazyOptional<IWaystoneEnergy> optional = LazyOptional.of(this::createEnergy);

    private IWaystoneEnergy createEnergy() {
        if (this.energy == null) {
            this.energy = new WaystoneEnergy();
        }
        return this.energy;
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == WAYSTONE_ENERGY) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        createEnergy().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createEnergy().loadNBTData(nbt);
    }

    /**
     * After this call the shared optional reports absent to every holder. getCapability keeps
     * returning that same optional, because it is never recreated.
     */
    public void invalidate() {
        optional.invalidate();
    }
}
