// Stand-in for the game.
package net.minecraft.server.packs.repository;

public enum PackSource { BUILT_IN }
