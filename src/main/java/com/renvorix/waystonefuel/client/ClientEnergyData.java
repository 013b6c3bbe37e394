/*
 * Static client-side state for the fuel UI. It holds the energy, capacity and position of one
 * waystone, plus a string-keyed cache of destination energy. A pending set keeps each key from
 * being requested twice.
 */
package com.renvorix.waystonefuel.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;

public class ClientEnergyData {
    private static int currentEnergy = 0;
    private static int maxEnergy = 2000;
    private static BlockPos waystonePos = BlockPos.f_121853_;

    // The Client-Side Cache and Pending Flags
    private static final Map<String, int[]> destinationEnergyCache = new HashMap<>();
    private static final Set<String> pendingRequests = new HashSet<>();

    public static void setEnergy(int current, int max, BlockPos pos) {
        currentEnergy = current;
        maxEnergy = max;
        waystonePos = pos;
    }

    public static int getCurrentEnergy() { return currentEnergy; }
    public static int getMaxEnergy() { return maxEnergy; }
    public static BlockPos getWaystonePos() { return waystonePos; }

    // Methods for the Destination Tooltips
    public static void setDestinationEnergy(String key, int current, int max) {
        destinationEnergyCache.put(key, new int[]{current, max});
        pendingRequests.remove(key); // Remove from pending queue once we have the data
    }

    /**
     * Returns null for a key that was never set or was cleared since; otherwise the array holds
     * {current, max}.
     */
    public static int[] getDestinationEnergy(String key) {
        return destinationEnergyCache.get(key);
    }

    /**
     * Example: markPending("a") returns true and a second call returns false. After
     * setDestinationEnergy("a", 50, 2000) the key leaves the pending set, and getDestinationEnergy
     * returns {50, 2000}.
     */
    public static boolean markPending(String key) {
        return pendingRequests.add(key); // Returns true if it wasn't already pending
    }

    public static boolean isPending(String key) {
        return pendingRequests.contains(key);
    }

    /**
     * Emptying both collections lets every key be marked pending and fetched again.
     */
    public static void clearDestinationCache() {
        destinationEnergyCache.clear();
        pendingRequests.clear();
    }
}
