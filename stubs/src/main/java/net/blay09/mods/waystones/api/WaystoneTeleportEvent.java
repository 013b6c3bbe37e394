// Stand-in for the Waystones WaystoneTeleportEvent: only Pre.
package net.blay09.mods.waystones.api;

import net.blay09.mods.waystones.core.WaystoneTeleportContext;

public class WaystoneTeleportEvent {
    public static class Pre {
        private final WaystoneTeleportContext context;
        private EventResult dimensionalTeleportResult = EventResult.DEFAULT;
        private EventResult consumeItemResult = EventResult.DEFAULT;

        public Pre(WaystoneTeleportContext context) { this.context = context; }

        public WaystoneTeleportContext getContext() { return context; }

        public EventResult getDimensionalTeleportResult() { return dimensionalTeleportResult; }

        public void setDimensionalTeleportResult(EventResult result) { dimensionalTeleportResult = result; }

        public EventResult getConsumeItemResult() { return consumeItemResult; }

        public void setConsumeItemResult(EventResult result) { consumeItemResult = result; }
    }
}
