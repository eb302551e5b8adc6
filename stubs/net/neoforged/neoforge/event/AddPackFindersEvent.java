// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddPackFindersEvent extends Event implements IModBusEvent {
    public final List<Pack> packs = new ArrayList<>();
    private final PackType packType;

    public AddPackFindersEvent(PackType packType) { this.packType = packType; }

    public PackType getPackType() { return packType; }

    public void addPackFinders(ResourceLocation packLocation, PackType packType, Component packNameDisplay, PackSource packSource, boolean alwaysActive, Pack.Position packPosition) {
        // Searches the classpath by path alone, while the game uses the namespace to find the
        // mod's own file.
        if (packType == this.packType && getClass().getClassLoader().getResource(packLocation.path() + "/pack.mcmeta") != null) {
            packs.add(new Pack(packLocation, packType, packNameDisplay, packSource, alwaysActive, packPosition));
        }
    }
}
