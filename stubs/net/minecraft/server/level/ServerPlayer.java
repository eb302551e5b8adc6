// Stand-in for the game.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    /**
     * Fires no dimension-change event, unlike NeoForge.
     */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        level().entities.remove(this);
        this.level = level;
        level.entities.add(this);
        moveTo(x, y, z, yRot, xRot);
    }
}
