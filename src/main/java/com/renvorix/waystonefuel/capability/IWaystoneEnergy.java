/*
 * Contract for a block's stored energy: reading, setting, adding and consuming it, and saving it
 * to or loading it from a CompoundTag.
 */
package com.renvorix.waystonefuel.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public interface IWaystoneEnergy {
    int getEnergy();
    void setEnergy(int amount);
    void addEnergy(int amount);
    boolean consumeEnergy(int amount);

    void saveNBTData(CompoundTag nbt);
    void loadNBTData(CompoundTag nbt);
}
