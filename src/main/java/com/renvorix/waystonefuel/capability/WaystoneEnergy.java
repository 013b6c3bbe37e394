/*
 * Keeps one int energy count, starting at zero, with get, set, add and a guarded consume. It
 * writes the count into a tag under the "energy" key and reads it back, so the value comes back
 * after a save and reload.
 */
package com.renvorix.waystonefuel.capability;

import net.minecraft.nbt.CompoundTag;

public class WaystoneEnergy implements IWaystoneEnergy {
    private static final String NBT_KEY = "energy";
    private int energy = 0;

    @Override
    public int getEnergy() { return energy; }

    @Override
    public void setEnergy(int amount) { this.energy = amount; }

    /**
     * The sum has no upper bound here, and a negative amount lowers the store.
     */
    @Override
    public void addEnergy(int amount) { this.energy += amount; }

    /**
     * Takes nothing and returns false when the store holds less than amount.
     */
    @Override
    public boolean consumeEnergy(int amount) {
        if (energy < amount) return false;
        energy -= amount;
        return true;
    }

    @Override
    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_(NBT_KEY, energy);
    }

    @Override
    public void loadNBTData(CompoundTag nbt) {
        energy = nbt.m_128451_(NBT_KEY);
    }
}
