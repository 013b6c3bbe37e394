// Stand-in for the Waystones teleport context: only what the waystonefuel mod calls.
package net.blay09.mods.waystones.core;

import net.blay09.mods.waystones.api.IWaystone;
import net.blay09.mods.waystones.api.TeleportDestination;
import net.minecraft.world.entity.Entity;

public class WaystoneTeleportContext {
    private final Entity entity;
    private final IWaystone fromWaystone;
    private final IWaystone targetWaystone;
    private final WarpMode warpMode;
    private TeleportDestination destination;
    /**
     * Only stored here: this stub has no getters for xpCost or cooldown.
     */
    private int xpCost;
    private int cooldown;

    public WaystoneTeleportContext(Entity entity, IWaystone fromWaystone, IWaystone targetWaystone, TeleportDestination destination, WarpMode warpMode) {
        this.entity = entity;
        this.fromWaystone = fromWaystone;
        this.targetWaystone = targetWaystone;
        this.destination = destination;
        this.warpMode = warpMode;
    }

    public Entity getEntity() { return entity; }

    public IWaystone getFromWaystone() { return fromWaystone; }

    public IWaystone getTargetWaystone() { return targetWaystone; }

    public WarpMode getWarpMode() { return warpMode; }

    public TeleportDestination getDestination() { return destination; }

    public void setDestination(TeleportDestination destination) { this.destination = destination; }

    public void setXpCost(int xpCost) { this.xpCost = xpCost; }

    public void setCooldown(int cooldown) { this.cooldown = cooldown; }
}
