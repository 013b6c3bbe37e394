// Stand-in for Balm's Balm: only its events.
package net.blay09.mods.balm.api;

import net.blay09.mods.balm.api.event.BalmEvents;

public class Balm {
    private static final BalmEvents EVENTS = new BalmEvents();

    public static BalmEvents getEvents() { return EVENTS; }
}
