// Stand-in for Forge 1.14.4 (not the real loader): loads the mods named in META-INF/mods.toml as
// Forge does. It scans the classes beside that file, constructs each @Mod class with its own mod
// bus, registers the @Mod.EventBusSubscriber classes, posts the registry events, fills the
// @ObjectHolder fields, prepares @CapabilityInject fields, then posts common and client setup.
package net.minecraftforge.fml;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Bootstrap;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

import org.apache.logging.log4j.LogManager;

public final class ModLoader {
  private static final List<String> MOD_IDS = new ArrayList<>();
  private static final List<IEventBus> MOD_BUSES = new ArrayList<>();

  public static List<String> getModIds() { return MOD_IDS; }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static synchronized void load(Dist dist) throws Exception {
    if (!MOD_IDS.isEmpty()) {
      return;
    }
    Bootstrap.func_151354_b();
    URL toml = ModLoader.class.getResource("/META-INF/mods.toml");
    String text;
    try (InputStream in = toml.openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
      text = scanner.next();
    }
    // Only the [[mods]] entries, not the mod ids that dependencies name.
    Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text.split("\\[\\[dependencies")[0]);
    while (matcher.find()) {
      MOD_IDS.add(matcher.group(1));
    }
    File root = new File(toml.toURI()).getParentFile().getParentFile();
    List<Class<?>> classes = new ArrayList<>();
    scan(root, "", classes);

    List<Field> capabilityFields = new ArrayList<>();
    for (Class<?> type : classes) {
      for (Field field : type.getDeclaredFields()) {
        if (field.isAnnotationPresent(CapabilityInject.class)) {
          capabilityFields.add(field);
        }
      }
    }
    CapabilityManager.INSTANCE.injectCapabilities(capabilityFields);

    for (String modId : MOD_IDS) {
      IEventBus modBus = new EventBus();
      MOD_BUSES.add(modBus);
      FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
      for (Class<?> type : classes) {
        Mod mod = type.getAnnotation(Mod.class);
        if (mod != null && mod.value().equals(modId)) {
          type.getConstructor().newInstance();
        }
      }
      for (Class<?> type : classes) {
        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)
            && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
          (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
      }
      FMLJavaModLoadingContext.set(null);
    }

    // Only these four registries get a RegistryEvent.Register here, while Forge posts one for each
    // of its registries, such as sounds and entity types, so listeners for the others never run.
    Registry<?>[] registries = {Registry.BLOCK, Registry.ITEM, Registry.field_218366_G, Registry.BLOCK_ENTITY_TYPE};
    for (Registry<?> registry : registries) {
      MOD_BUSES.forEach(bus -> bus.post(new RegistryEvent.Register(registry.getType(), registry)));
    }

    // Only static fields annotated one by one are filled here, while Forge also handles a
    // class-level @ObjectHolder. A name with no entry sets the field to null here, where Forge
    // logs it and leaves the field as it was.
    for (Class<?> type : classes) {
      for (Field field : type.getDeclaredFields()) {
        ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
        if (holder == null || !Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        for (Registry<?> registry : registries) {
          if (registry.getType().isAssignableFrom(field.getType())) {
            Object value = registry.func_218349_b(new ResourceLocation(holder.value())).orElse(null);
            if (value == null) {
              LogManager.getLogger().warn("Unable to find a value for the holder {}", holder.value());
            }
            field.setAccessible(true);
            field.set(null, value);
          }
        }
      }
    }

    // Setup events run here one after another on the calling thread, and no
    // FMLDedicatedServerSetupEvent, inter-mod or load-complete event follows, though Forge posts
    // those too.
    MOD_BUSES.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
    if (dist == Dist.CLIENT) {
      MOD_BUSES.forEach(bus -> bus.post(new FMLClientSetupEvent()));
    }
  }

  private static void scan(File dir, String prefix, List<Class<?>> classes) throws ClassNotFoundException {
    File[] files = dir.listFiles();
    files = files == null ? new File[0] : files;
    Arrays.sort(files);
    for (File file : files) {
      if (file.isDirectory()) {
        scan(file, prefix + file.getName() + ".", classes);
      } else if (file.getName().endsWith(".class")) {
        String name = prefix + file.getName().substring(0, file.getName().length() - 6);
        classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
      }
    }
  }

  /** Posted on the Forge bus from the server's thread, as the server starts. */
  public static void serverStarting(MinecraftServer server) {
    MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
  }
}
