// Stand-in for Minecraft 1.14.4 (not the real game): a registered tile entity kind.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
  private final Supplier<? extends T> factory;
  private final Set<Block> validBlocks;

  public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks) {
    this.factory = factory;
    this.validBlocks = validBlocks;
  }

  public T func_200968_a() { return factory.get(); }

  public boolean isValidBlock(Block block) { return validBlocks.contains(block); }

  public static final class Builder<T extends TileEntity> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    private Builder(Supplier<? extends T> factory, Set<Block> validBlocks) {
      this.factory = factory;
      this.validBlocks = validBlocks;
    }

    public static <T extends TileEntity> TileEntityType.Builder<T> func_223042_a(Supplier<? extends T> factory, Block... validBlocks) {
      return new TileEntityType.Builder<>(factory, new HashSet<>(Arrays.asList(validBlocks)));
    }

    /** The argument is the data fixer type, which the stand-in does not have. */
    public TileEntityType<T> func_206865_a(Object dataFixerType) { return new TileEntityType<>(factory, validBlocks); }
  }
}
