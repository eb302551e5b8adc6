/*
 * Adds a data pack bundled inside the mod at packs/gloom_content to the server's pack list. The
 * listener runs on the mod event bus whenever pack finders are collected.
 */
package org.cyvaria.cobblemon_contraband.data

import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.packs.PackType
import net.minecraft.server.packs.repository.Pack
import net.minecraft.server.packs.repository.PackSource
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.event.AddPackFindersEvent
import org.cyvaria.cobblemon_contraband.Cobblemon_contraband

@EventBusSubscriber(modid = Cobblemon_contraband.ID, bus = EventBusSubscriber.Bus.MOD)
object ModPackRegistries {

    @SubscribeEvent
    fun registerServerDataPack(event: AddPackFindersEvent) {
        // The event fires once per pack type, so this early return keeps the bundled pack out of
        // the client resource pack list.
        if (event.packType != PackType.SERVER_DATA) {
            return
        }

        // The `true` marks the pack always active, so players cannot switch it off, and
        // Position.TOP places it above other packs, letting its files override theirs.
        event.addPackFinders(
            ResourceLocation.fromNamespaceAndPath(Cobblemon_contraband.ID, "packs/gloom_content"),
            PackType.SERVER_DATA,
            Component.translatable("dataPack.cobblemon_contraband.builtin"),
            PackSource.BUILT_IN,
            true,
            Pack.Position.TOP,
        )
    }
}
