// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final float width;
    private final float height;
    protected Level level;
    private double x, y, z;
    private float yRot, xRot;

    public Entity(Level level, float width, float height) { this.level = level; this.width = width; this.height = height; }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x; this.y = y; this.z = z; this.yRot = yRot; this.xRot = xRot;
    }

    public AABB getBoundingBox() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    /** The eyes are at nine tenths of the height: 1.62 for a player 1.8 high. */
    public Vec3 getEyePosition(float partialTick) { return new Vec3(x, y + height * 0.9f, z); }

    /** The facing as a unit vector: yaw 0 looks to +z, yaw 90 to -x, pitch 90 straight down. */
    public Vec3 getViewVector(float partialTick) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void playSound(SoundEvent sound, float volume, float pitch) { level.sounds.add(new Level.PlayedSound(sound, volume, pitch)); }
}
