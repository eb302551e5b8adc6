// Stand-in for FML's start, as a client; main prints what the mod registered.
package net.neoforged.fml;

import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import com.google.gson.JsonParser;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.apache.logging.log4j.*;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import thedarkcolour.kotlinforforge.neoforge.*;

public final class ModLoader {
    private static ModLoader loaded;
    /** The mod's log lines, each creative tab's entries, the packs added and the server started. */
    public final List<String> log = new ArrayList<>();
    public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();
    public final List<Pack> packs = new ArrayList<>();
    public final MinecraftServer server;

    private ModLoader() throws Exception {
        var loader = ModLoader.class.getClassLoader();
        var toml = loader.getResource("META-INF/neoforge.mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(new String(toml.openStream().readAllBytes()));
        String id = modId.find() ? modId.group(1) : "";
        captureLog(id);
        var lang = JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream("assets/" + id + "/lang/en_us.json")));
        lang.getAsJsonObject().entrySet().forEach(e -> Component.LANG.put(e.getKey(), e.getValue().getAsString()));
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
        }

        // One mod bus serves the single mod found, where FML gives each mod its own.
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        KotlinModLoadingContext.setCurrent(new KotlinModLoadingContext(modBus));
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id) && instance(type) == type) type.getDeclaredConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            var subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(id) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(instance(type));
            }
        }

        // Only the block and item registries get a RegisterEvent here, in that order, while
        // NeoForge fires one for every registry.
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        // Setup events run on this thread one after another, where FML dispatches them to mods in
        // parallel.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
        CreativeModeTabs.TABS.forEach(tab -> tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).entries));
        for (PackType type : PackType.values()) packs.addAll(modBus.post(new AddPackFindersEvent(type)).packs);
        server = new MinecraftServer();
    }

    public static synchronized ModLoader load() throws Exception {
        if (loaded == null) loaded = new ModLoader();
        return loaded;
    }

    /** A Kotlin object is its INSTANCE, which loading constructs; any other class stands for itself. */
    private static Object instance(Class<?> type) throws ReflectiveOperationException {
        try {
            return type.getField("INSTANCE").get(null);
        } catch (NoSuchFieldException e) {
            return type;
        }
    }

    private void captureLog(String id) {
        Configurator.setLevel(id, Level.INFO);
        ((org.apache.logging.log4j.core.Logger) LogManager.getLogger(id)).addAppender(new AbstractAppender(id, null, null, true, null) {
            { start(); }

            public void append(LogEvent event) { log.add(event.getMessage().getFormattedMessage()); }
        });
    }

    public static void main(String[] args) throws Exception {
        ModLoader game = load();
        BuiltInRegistries.BLOCK.entries.forEach((id, block) -> System.out.println("block " + id + ": " + Component.translatable(block.getDescriptionId()).getString()));
        BuiltInRegistries.ITEM.entries.forEach((id, item) -> System.out.println("item " + id + ": " + Component.translatable(item.getDescriptionId()).getString()));
        game.tabs.forEach((tab, items) -> System.out.println("tab " + tab.location() + ": " + items.stream().map(BuiltInRegistries.ITEM::getKey).toList()));
        ItemBlockRenderTypes.LAYERS.forEach((block, layer) -> System.out.println("render layer of " + BuiltInRegistries.BLOCK.getKey(block) + ": " + layer.name()));
        game.packs.forEach(p -> System.out.println("pack " + p.location() + " for " + p.type() + ": " + p.title().getString() + ", " + p.source() + ", always on " + p.required() + ", " + p.position()));
        game.server.potionBrewing().recipes().forEach(recipe -> System.out.println("brewing recipe " + recipe.getClass().getName()));
    }
}
