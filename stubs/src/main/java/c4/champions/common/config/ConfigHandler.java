// Stand-in for Champions's ConfigHandler: only the members FendaLin uses.
package c4.champions.common.config;

public class ConfigHandler {
    public static boolean hideEffects = false;
    public static Client client = new Client();

    public static class Client {
        public int yOffset = 0;
    }
}
