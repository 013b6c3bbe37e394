// The start: one short stand-in session with the waystonefuel mod, printing what the player sees.
package standin;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Example {
    public static void main(String[] args) throws Exception {
        Game game = Game.start(Path.of("run"));
        BlockPos home = new BlockPos(0, 64, 0);
        game.placeWaystone(Level.f_46428_, home, "Home");
        game.placeWaystone(Level.f_46428_, home.offset(1500, 0, 0), "Far Camp");
        game.moveTo(Level.f_46428_, home.offset(0, 0, 2));

        game.rightClick(home, false);
        show("Right-click Home: the selection screen", game.render(0, 0));
        game.press("Far Camp");
        game.tick();
        System.out.println("Teleport to Far Camp with no energy: action bar \"" + game.client.f_91065_.overlayMessage.getString()
                + "\", player at " + game.player.m_20183_());

        game.rightClick(home, true);
        game.putInSlot(0, new ItemStack(Items.f_42584_));
        game.putInSlot(0, new ItemStack(Items.f_42584_));
        game.tick();
        show("Sneak-right-click Home, two ender pearls: the fuel screen", game.render(0, 0));
        game.closeScreen();

        game.rightClick(home, false);
        game.press("Far Camp");
        System.out.println("Teleport to Far Camp with 600 stored: player at " + game.player.m_20183_());
        game.moveTo(Level.f_46428_, home.offset(0, 0, 2));
        game.rightClick(home, false);
        show("Back at Home: the selection screen", game.render(0, 0));
    }

    private static void show(String title, List<String> lines) {
        System.out.println(title);
        lines.stream().filter(line -> line.startsWith("text")).forEach(line -> System.out.println("  " + line));
    }
}
