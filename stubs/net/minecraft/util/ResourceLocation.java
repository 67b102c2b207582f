// Stand-in for Minecraft 1.14.4 (not the real game): a namespaced id such as minecraft:dirt.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
  private final String namespace;
  private final String path;

  public ResourceLocation(String namespace, String path) {
    this.namespace = namespace;
    this.path = path;
  }

  /** "dirt" means minecraft:dirt. */
  public ResourceLocation(String id) {
    // Any characters are accepted here, whereas Minecraft throws ResourceLocationException for
    // invalid ones such as upper case.
    this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
  }

  public String func_110624_b() { return namespace; }

  public String func_110623_a() { return path; }

  /** By path first, then by namespace. */
  @Override
  public int compareTo(ResourceLocation other) {
    int c = path.compareTo(other.path);
    return c != 0 ? c : namespace.compareTo(other.namespace);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ResourceLocation && ((ResourceLocation) o).namespace.equals(namespace) && ((ResourceLocation) o).path.equals(path);
  }

  @Override
  public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

  @Override
  public String toString() { return namespace + ":" + path; }
}
