// Stand-in for Minecraft 1.14.4 (not the real game): a tile entity with slots and a menu; Forge
// hands its slots to automation through an item handler.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public abstract class LockableTileEntity extends TileEntity implements IInventory, INamedContainerProvider {
  private final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(this::createUnSidedHandler);

  protected LockableTileEntity(TileEntityType<?> type) {
    super(type);
  }

  /**
   * No custom name is kept; the game gives a set custom name before the default one.
   */
  public ITextComponent func_200200_C_() { return func_213907_g(); }

  @Override
  public ITextComponent func_145748_c_() { return func_200200_C_(); }

  protected abstract ITextComponent func_213907_g();

  /**
   * No lock is checked here; the game gives no menu to a player without the lock's key.
   */
  @Override
  public Container createMenu(int id, PlayerInventory inv, PlayerEntity player) { return func_213906_a(id, inv); }

  protected abstract Container func_213906_a(int id, PlayerInventory inv);

  protected IItemHandler createUnSidedHandler() { return new InvWrapper(this); }

  @Override
  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
    return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? itemHandler.cast() : super.getCapability(cap, side);
  }

  @Override
  public boolean func_70300_a(PlayerEntity player) { return true; }
}
