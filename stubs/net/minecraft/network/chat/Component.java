// Stand-in for the game's text, read through the lang file.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String key, Object... args) {
    public static final Map<String, String> LANG = new HashMap<>();

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        return String.format(LANG.getOrDefault(key, key), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
