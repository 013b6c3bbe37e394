// The start: one short stand-in session with the waystonefuel mod.
package standin;

import java.nio.file.Path;

public class Example {
    public static void main(String[] args) throws Exception {
        Game.start(Path.of("run"));
        System.out.println("waystonefuel loaded");
    }
}
