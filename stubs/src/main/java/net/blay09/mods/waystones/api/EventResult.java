// Stand-in for the Waystones EventResult.
package net.blay09.mods.waystones.api;

public enum EventResult {
    DEFAULT, DENY
}
