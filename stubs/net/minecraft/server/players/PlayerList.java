// Stand-in for the game.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

/**
 * Fires no login or logout events, unlike NeoForge.
 */
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public void placeNewPlayer(ServerPlayer player) { players.add(player); player.level().addFreshEntity(player); }

    public void remove(ServerPlayer player) { players.remove(player); player.level().entities.remove(player); }

    public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }
}
