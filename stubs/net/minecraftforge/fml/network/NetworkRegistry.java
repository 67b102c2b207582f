// Stand-in for Forge 1.14.4 (not the real loader): builds a channel; both sides must accept the
// channel's protocol version.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * Builds a channel once both predicates accept the supplied version; nothing records the name, so
 * duplicates pass here, unlike Forge, which rejects a repeated channel name.
 */
public class NetworkRegistry {
  public static class ChannelBuilder {
    private final ResourceLocation name;
    private Predicate<String> clientAcceptedVersions;
    private Predicate<String> serverAcceptedVersions;
    private Supplier<String> networkProtocolVersion;

    private ChannelBuilder(ResourceLocation name) { this.name = name; }

    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

    public ChannelBuilder clientAcceptedVersions(Predicate<String> versions) {
      this.clientAcceptedVersions = versions;
      return this;
    }

    public ChannelBuilder serverAcceptedVersions(Predicate<String> versions) {
      this.serverAcceptedVersions = versions;
      return this;
    }

    public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
      this.networkProtocolVersion = version;
      return this;
    }

    public SimpleChannel simpleChannel() {
      String version = networkProtocolVersion.get();
      if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
        throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
      }
      return new SimpleChannel(name);
    }
  }
}
