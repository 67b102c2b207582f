// Stand-in for Minecraft 1.14.4 (not the real game): binding a texture checks that its file is on
// the class path; a missing texture is an error.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
  private final Minecraft mc;

  public TextureManager(Minecraft mc) { this.mc = mc; }

  public void func_110577_a(ResourceLocation texture) {
    String path = "/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
    if (TextureManager.class.getResource(path) == null) {
      throw new IllegalStateException("Missing texture " + texture);
    }
    mc.frame.add("texture " + texture);
  }
}
