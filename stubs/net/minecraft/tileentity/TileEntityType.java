// Stand-in for Minecraft 1.14.4 (not the real game): a registered tile entity kind. Its blocks make
// their tile entities themselves (createTileEntity), so the kind keeps only its name.
package net.minecraft.tileentity;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
  public static final class Builder<T extends TileEntity> {
    public static <T extends TileEntity> TileEntityType.Builder<T> func_223042_a(Supplier<? extends T> factory, Block... validBlocks) {
      return new TileEntityType.Builder<>();
    }

    /** The argument is the data fixer type, which the stand-in does not have. */
    public TileEntityType<T> func_206865_a(Object dataFixerType) { return new TileEntityType<>(); }
  }
}
