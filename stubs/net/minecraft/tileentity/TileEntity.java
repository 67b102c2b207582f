// Stand-in for Minecraft 1.14.4 (not the real game): the data of one block; Forge's extra data
// (getTileData) is saved under "ForgeData".
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public abstract class TileEntity implements ICapabilityProvider {
  private final TileEntityType<?> type;
  protected World field_145850_b;
  protected BlockPos field_174879_c;
  private CompoundNBT customTileData;

  public TileEntity(TileEntityType<?> type) { this.type = type; }

  public void func_145834_a(World world) { this.field_145850_b = world; }

  public void func_174878_a(BlockPos pos) { this.field_174879_c = pos; }

  public void func_145839_a(CompoundNBT compound) {
    field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    if (compound.func_150297_b("ForgeData", 10)) {
      customTileData = compound.func_74775_l("ForgeData");
    }
  }

  public CompoundNBT func_189515_b(CompoundNBT compound) {
    compound.putString("id", type.getRegistryName().toString());
    compound.func_74768_a("x", field_174879_c.func_177958_n());
    compound.func_74768_a("y", field_174879_c.func_177956_o());
    compound.func_74768_a("z", field_174879_c.func_177952_p());
    if (customTileData != null) {
      compound.func_218657_a("ForgeData", customTileData.func_74737_b());
    }
    return compound;
  }

  /**
   * Subclass data is included, since write may be overridden; the game's base update tag carries
   * only the id, position and Forge data unless a subclass overrides getUpdateTag.
   */
  public CompoundNBT func_189517_E_() { return func_189515_b(new CompoundNBT()); }

  public void handleUpdateTag(CompoundNBT tag) { func_145839_a(tag); }

  /** The stand-in saves only on the game's save command, so there is no chunk to mark. */
  public void func_70296_d() {
  }

  public CompoundNBT getTileData() {
    if (customTileData == null) {
      customTileData = new CompoundNBT();
    }
    return customTileData;
  }

  @Override
  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
}
