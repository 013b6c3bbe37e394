/*
 * Client-side Forge event handlers that add fuel information to Waystones selection screens and
 * keep a timed, colour-animated overlay message on screen. onClientTick counts activeOverlayTicks
 * down and re-sends activeOverlayMessage on each tick until the count runs out. On selection
 * screens, whether the player holds a warp stone or warp scroll decides the layout: with one, a
 * disclaimer panel and a hover tooltip with the destination's energy; without one, an energy bar
 * and a Refill button that sends SwitchScreenPacket. Destination energy is read from
 * ClientEnergyData's cache, which is filled after RequestDestinationEnergyPacket requests and
 * cleared when the screen closes.
 */
package com.renvorix.waystonefuel.client;

import com.renvorix.waystonefuel.config.TeleportConfig;
import com.renvorix.waystonefuel.network.ModMessages;
import com.renvorix.waystonefuel.network.RequestDestinationEnergyPacket;
import com.renvorix.waystonefuel.network.SwitchScreenPacket;
import com.renvorix.waystonefuel.network.routing.Pathfinder;

import java.awt.Color;

import net.blay09.mods.waystones.api.IWaystone;
import net.blay09.mods.waystones.client.gui.screen.WaystoneSelectionScreenBase;
import net.blay09.mods.waystones.client.gui.widget.WaystoneButton;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "waystonefuel", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Texture drawn into the filled part of the energy bar.
     */
    private static final ResourceLocation SCULK_TEXTURE =
            new ResourceLocation("minecraft", "textures/block/sculk.png");

    /**
     * Items are matched by registry id, so any item registered under these two names counts as
     * billed.
     */
    private static final ResourceLocation WARP_STONE_ID =
            new ResourceLocation("waystones", "warp_stone");
    private static final ResourceLocation WARP_SCROLL_ID =
            new ResourceLocation("waystones", "warp_scroll");

    /** Overlay message currently shown in the action bar; null when none. */
    public static String activeOverlayMessage = null;
    /** Ticks remaining for the active overlay. */
    public static int activeOverlayTicks = 0;

    /**
     * Acts only in the END phase, so the counter drops by exactly one per client tick. The
     * component is rebuilt on each tick because its colours depend on the current time. With no
     * local player nothing is shown, but ticks still drain. Example: setting activeOverlayTicks to
     * 40 refreshes the message for 40 ticks, after which activeOverlayMessage returns to null.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (activeOverlayTicks <= 0) return;
        if (Minecraft.m_91087_().f_91074_ != null && activeOverlayMessage != null) {
            Component animatedText = createEndermanPurpleComponent(activeOverlayMessage);
            Minecraft.m_91087_().f_91065_.m_93063_(animatedText, false);
        }
        activeOverlayTicks--;
        if (activeOverlayTicks <= 0) {
            activeOverlayMessage = null;
        }
    }

    /**
     * Strips § formatting codes so they can't override the per-letter colours, then adds one
     * single-character component per letter.
     */
    private static Component createEndermanPurpleComponent(String text) {
        String cleanText = text.replaceAll("§[0-9a-fk-or]", "");
        MutableComponent result = Component.m_237119_();
        long time = System.currentTimeMillis();
        for (int i = 0; i < cleanText.length(); i++) {
            char c = cleanText.charAt(i);
            // Hue swings between 0.72 and 0.80 with a two-second period, and each letter is
            // shifted by 0.12 radians so the colour ripples along the text; e.g. at time % 2000 =
            // 500 and i = 0, sin(π/2) = 1 gives hue 0.80.
            float hue = 0.76f + (float)(Math.sin((time % 2000) / 2000.0 * Math.PI * 2 + i * 0.12) * 0.04f);
            // The mask keeps only the 24 colour bits and drops the alpha byte that HSBtoRGB sets.
            int rgb = Color.HSBtoRGB(hue, 0.9f, 1.0f) & 0xFFFFFF;
            result.m_7220_(Component.m_237113_(String.valueOf(c))
                    .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(rgb))));
        }
        return result;
    }

    /**
     * The main hand is checked before the off hand, so if both hold billed items the main-hand
     * stack wins. Returns ItemStack.f_41583_ when there is no player or neither hand matches, and
     * callers apply m_41619_ to the result to decide billed versus normal.
     */
    private static ItemStack getBilledItemHeld() {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return ItemStack.f_41583_;
        if (isBilledItem(player.m_21205_())) return player.m_21205_();
        if (isBilledItem(player.m_21206_()))  return player.m_21206_();
        return ItemStack.f_41583_;
    }

    private static boolean isBilledItem(ItemStack stack) {
        // A stack passing m_41619_ is never billed, so the registry lookup is skipped for it.
        if (stack.m_41619_()) return false;
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return WARP_STONE_ID.equals(itemId) || WARP_SCROLL_ID.equals(itemId);
    }

    /** Builds a cache key "dimension|packedPos" for a waystone. */
    private static String buildDestKey(IWaystone dest) {
        // The dimension prefix keeps waystones with the same packed position in different
        // dimensions under separate keys.
        return dest.getDimension().m_135782_().toString() + "|" + dest.getPos().m_121878_();
    }

    /**
     * Both this button and renderEnergyBar use x = width/2 - 215 and a 100-pixel bar centred
     * vertically, so the button lands 6 pixels below the bar. Example: on a 480x270 screen, x = 25
     * and y = 85, so the 52x18 button is placed at (5, 191). The billed check runs only at init,
     * so a later change of held item doesn't add or remove the button.
     */
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof WaystoneSelectionScreenBase screen)) return;

        // Show Refill button only for normal Waystone items (not Warp Stone / Scroll)
        if (!getBilledItemHeld().m_41619_()) return;

        int screenWidth  = screen.f_96543_;
        int screenHeight = screen.f_96544_;
        int barHeight = 100;
        int x = screenWidth  / 2 - 215;
        int y = screenHeight / 2 - barHeight / 2;

        Button refillBtn = Button.m_253074_(
                Component.m_237115_("button.waystonefuel.refill"),
                btn -> {
                    // The position comes from ClientEnergyData, not the screen. A null or
                    // BlockPos.f_121853_ value makes the click do nothing, so no packet is sent
                    // for an invalid block.
                    BlockPos waystonePos = ClientEnergyData.getWaystonePos();
                    if (waystonePos == null || waystonePos.equals(BlockPos.f_121853_)) return;
                    ModMessages.sendToServer(new SwitchScreenPacket(waystonePos));
                }
        ).m_252987_(x - 20, y + barHeight + 6, 52, 18).m_253136_();

        event.addListener(refillBtn);
    }

    /**
     * Dropping the cache on close means the next opening requests fresh destination values instead
     * of showing old ones.
     */
    @SubscribeEvent
    public static void onScreenClose(ScreenEvent.Closing event) {
        if (event.getScreen() instanceof WaystoneSelectionScreenBase) {
            ClientEnergyData.clearDestinationCache();
        }
    }

    /**
     * Runs after the screen has drawn, so these elements sit on top. The billed check is repeated
     * on every frame, so switching held items while the screen is open swaps between the
     * disclaimer and the energy bar.
     */
    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof WaystoneSelectionScreenBase screen)) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth  = screen.f_96543_;
        int screenHeight = screen.f_96544_;

        ItemStack heldBilledItem = getBilledItemHeld();
        boolean isBilled = !heldBilledItem.m_41619_();

        if (isBilled) {
            // Only scroll versus stone matters here: any billed item that isn't the scroll is
            // shown as a stone.
            boolean isScroll = WARP_SCROLL_ID.equals(ForgeRegistries.ITEMS.getKey(heldBilledItem.m_41720_()));
            renderWarpStoneDisclaimer(graphics, screenWidth, screenHeight, isScroll);
        } else {
            renderEnergyBar(graphics, screenWidth, screenHeight);
        }

        renderWaystoneButtonOverlays(graphics, screen, isBilled, event.getMouseX(), event.getMouseY());
    }

    /**
     * Draws a 60-pixel-wide column starting 24 pixels left of the energy bar's x, with the header
     * and each wrapped line centred horizontally inside it.
     */
    private static void renderWarpStoneDisclaimer(GuiGraphics graphics, int screenWidth, int screenHeight, boolean isScroll) {
        int barHeight = 100;
        int x         = screenWidth  / 2 - 215;
        int y         = screenHeight / 2 - barHeight / 2;
        int panelWidth = 60;
        int panelX = x - 24;

        var font = Minecraft.m_91087_().f_91062_;

        String disclaimerKey = isScroll
                ? "gui.waystonefuel.warpscroll_disclaimer"
                : "gui.waystonefuel.warpstone_disclaimer";

        String disclaimerText = Component.m_237115_(disclaimerKey).getString();

        // Word-wrap the disclaimer text to fit the panel
        int textAreaWidth = panelWidth - 4;
        java.util.List<String> lines = wrapText(disclaimerText, textAreaWidth, font);
        // For example, 4 lines take 40 pixels, so textStartY = y + 30 within the 100-pixel height
        // and the header sits 14 pixels higher at y + 16. More than 10 lines start above y.
        int totalTextHeight = lines.size() * 10; // 10px per line

        // Vertically centre text inside the panel area
        int textStartY = y + (barHeight - totalTextHeight) / 2;

        // Title above the text
        String header = isScroll ? "⚠ Warp Scroll" : "⚠ Warp Stone";
        int headerW = font.m_92895_(header);
        graphics.m_280614_(font, Component.m_237113_(header),
                panelX + panelWidth / 2 - headerW / 2,
                textStartY - 14,
                0xFFCB7BFF, true);

        // Disclaimer lines
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            int lineW = font.m_92895_(line);
            graphics.m_280614_(font, Component.m_237113_(line),
                    panelX + panelWidth / 2 - lineW / 2,
                    textStartY + i * 10,
                    0xFFAAAAAA, true);
        }
    }

    /** Simple word-wrap helper. */
    private static java.util.List<String> wrapText(String text, int maxWidth, net.minecraft.client.gui.Font font) {
        // Greedy wrap on single spaces: a word joins the current line while the trial line fits
        // maxWidth, otherwise the line is flushed and the word starts a new one. A word wider than
        // maxWidth is never split and overflows on its own line. Empty text gives an empty list,
        // because the lone empty word leaves the line at length 0.
        java.util.List<String> result = new java.util.ArrayList<>();
        String[] words = text.split(" ");
        StringBuilder currentLine = new StringBuilder();
        for (String word : words) {
            String test = currentLine.length() == 0 ? word : currentLine + " " + word;
            if (font.m_92895_(test) > maxWidth && currentLine.length() > 0) {
                result.add(currentLine.toString());
                currentLine = new StringBuilder(word);
            } else {
                if (currentLine.length() > 0) currentLine.append(" ");
                currentLine.append(word);
            }
        }
        if (currentLine.length() > 0) result.add(currentLine.toString());
        return result;
    }

    /**
     * Vertical bar that fills from the bottom up, capped at full height. Example: current 250 and
     * max 1000 give a fillHeight of 25, drawn from y + 75 down to y + 100. When max or current is
     * zero or negative nothing is filled, which also avoids dividing by zero. The title and count
     * are centred over the 12-pixel width.
     */
    private static void renderEnergyBar(GuiGraphics graphics, int screenWidth, int screenHeight) {
        int current  = ClientEnergyData.getCurrentEnergy();
        int max      = ClientEnergyData.getMaxEnergy();

        int barWidth  = 12;
        int barHeight = 100;
        int x = screenWidth  / 2 - 215;
        int y = screenHeight / 2 - barHeight / 2;

        // The outer rectangle is one pixel larger on each side; painting the inner one over it
        // leaves a border.
        graphics.m_280509_(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 0xFF1E293B);
        graphics.m_280509_(x,     y,     x + barWidth,     y + barHeight,     0xFF090D16);

        if (max > 0 && current > 0) {
            float percentage = Math.min(1.0f, (float) current / max);
            int fillHeight = (int) (barHeight * percentage);
            int emptyHeight = barHeight - fillHeight;
            graphics.m_280163_(SCULK_TEXTURE, x, y + emptyHeight, 0.0f, 0.0f, barWidth, fillHeight, 16, 16);
        }

        String titleText = "Ender Energy";
        String countText = current + "/" + max;
        int titleW = Minecraft.m_91087_().f_91062_.m_92895_(titleText);
        int countW = Minecraft.m_91087_().f_91062_.m_92895_(countText);
        graphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(titleText),
                x + barWidth / 2 - titleW / 2, y - 22, 0xFF00F5D4, true);
        graphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(countText),
                x + barWidth / 2 - countW / 2, y - 11, 0xFFFFFFFF, true);
    }

    /**
     * For each WaystoneButton child, reads its private waystone field by reflection and draws a
     * cost label to the left of the button. Any exception is caught per button, so that button
     * only loses its label and the other buttons still get theirs.
     */
    private static void renderWaystoneButtonOverlays(GuiGraphics graphics,
                                                     WaystoneSelectionScreenBase screen,
                                                     boolean isBilled,
                                                     double mouseX, double mouseY) {
        int current = ClientEnergyData.getCurrentEnergy();

        for (Object child : screen.m_6702_()) {
            if (!(child instanceof WaystoneButton button)) continue;
            try {
                java.lang.reflect.Field waystoneField = WaystoneButton.class.getDeclaredField("waystone");
                waystoneField.setAccessible(true);
                IWaystone dest = (IWaystone) waystoneField.get(button);
                if (dest == null) continue;

                Player player = Minecraft.m_91087_().f_91074_;
                if (player == null) continue;

                // Compute distance and route cost
                int minDistance = TeleportConfig.MIN_DISTANCE.get();
                // Distance is computed only within the same dimension; otherwise dist stays 0 and
                // the too-close branch can't be taken, because isSameDim is false.
                boolean isSameDim = player.m_9236_().m_46472_().equals(dest.getDimension());
                double dist = isSameDim
                        ? Math.sqrt(player.m_20183_().m_123331_(dest.getPos()))
                        : 0;

                // The route cost is recomputed for every button on every frame.
                int cost = Pathfinder.calculateRouteCost(
                        player.m_9236_().m_46472_(), player.m_20183_(),
                        dest.getDimension(), dest.getPos());

                String costText;
                int color;

                // Too close takes precedence over cost: e.g. with MIN_DISTANCE 50 and a
                // destination 30 blocks away, the too_close text is shown in red. A MIN_DISTANCE
                // of 0 or less turns this off. Otherwise the cost is cyan when the current energy
                // covers it and red when it doesn't; e.g. 40 energy against a cost of 60 is red.
                if (isSameDim && minDistance > 0 && dist < minDistance) {
                    costText = Component.m_237115_("hud.waystonefuel.too_close").getString();
                    color    = 0xFFFF5555;
                } else {
                    costText = "⚡ " + cost;
                    color    = current >= cost ? 0xFF00F5D4 : 0xFFFF5555;
                }

                int textW = Minecraft.m_91087_().f_91062_.m_92895_(costText);
                // Right-aligned 4 pixels before the button's x and centred vertically, using 8 as
                // the text height.
                int textX = button.m_252754_() - textW - 4;
                int textY = button.m_252907_() + (button.m_93694_() - 8) / 2;

                graphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(costText),
                        textX, textY, color, true);

                // When holding a Warp Stone/Scroll, show destination energy on hover
                if (isBilled && button.m_274382_()) {
                    renderDestinationEnergyTooltip(graphics, button, dest, (int) mouseX, (int) mouseY);
                }
            } catch (Exception ignored) { }
        }
    }

    /**
     * Shows the destination waystone's energy in a small tooltip near the cursor.
     * Requests the value from the server if not already cached.
     */
    private static void renderDestinationEnergyTooltip(GuiGraphics graphics,
                                                        WaystoneButton button,
                                                        IWaystone dest,
                                                        int mouseX, int mouseY) {
        // The cache holds [current, max] under buildDestKey's key. On a miss, markPending guards
        // the request, and the loading box is drawn on every frame until a value is cached.
        String key = buildDestKey(dest);
        int[] cached = ClientEnergyData.getDestinationEnergy(key);

        if (cached == null) {
            // Ask the server for this waystone's energy (only once per destination)
            if (ClientEnergyData.markPending(key)) {
                ModMessages.sendToServer(new RequestDestinationEnergyPacket(dest.getPos(), dest.getDimension()));
            }

            // Show a "loading" placeholder
            String loadingText = Component.m_237115_("gui.waystonefuel.loading_energy").getString();
            int loadingW = Minecraft.m_91087_().f_91062_.m_92895_(loadingText);
            int tooltipX = mouseX + 12;
            int tooltipY = mouseY - 12;
            // Two rectangles sized to the text width give a one-pixel border around a dark
            // background.
            graphics.m_280509_(tooltipX - 2, tooltipY - 2, tooltipX + loadingW + 2, tooltipY + 10, 0xFF1E293B);
            graphics.m_280509_(tooltipX - 1, tooltipY - 1, tooltipX + loadingW + 1, tooltipY + 9, 0xFF090D16);
            graphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(loadingText),
                    tooltipX, tooltipY, 0xFFAAAA55, true);
        } else {
            int destCurrent = cached[0];
            int destMax     = cached[1];

            String energyText;
            int color;
            // A negative current is treated as "unavailable". Zero is shown in red and any
            // positive value in cyan.
            if (destCurrent < 0) {
                energyText = Component.m_237115_("gui.waystonefuel.energy_unavailable").getString();
                color = 0xFFFF5555;
            } else {
                energyText = "⚡ " + destCurrent + "/" + destMax;
                color = destCurrent > 0 ? 0xFF00F5D4 : 0xFFFF5555;
            }

            int energyW = Minecraft.m_91087_().f_91062_.m_92895_(energyText);
            int tooltipX = mouseX + 12;
            int tooltipY = mouseY - 12;
            graphics.m_280509_(tooltipX - 2, tooltipY - 2, tooltipX + energyW + 2, tooltipY + 10, 0xFF1E293B);
            graphics.m_280509_(tooltipX - 1, tooltipY - 1, tooltipX + energyW + 1, tooltipY + 9, 0xFF090D16);
            graphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(energyText),
                    tooltipX, tooltipY, color, true);
        }
    }
}
