package com.zalratix.container.inventory;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.item.Queue;
import com.zalratix.container.item.Stack;
import com.zalratix.container.tileentity.TileEntityDock;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Opens a dock block's screen. create reads the dock position stored in the player's persistent
 * data, removes it, and builds the container around that TileEntityDock. Slot 0 is the dock slot
 * and accepts only Queue or Stack items; slots 1 to 27 are the main inventory and 28 to 36 the
 * hotbar. Shift-clicking moves nothing, and closing the screen passes the close on to the
 * DockInventory.
 */
public class DockContainer extends Container {

    public static final String BLOCKPOS_KEY = "com.zalratix.container.dock.pos";

    public static DockContainer create(int id, PlayerInventory inv) {
        final PlayerEntity player = inv.field_70458_d;
        final CompoundNBT edata = player.getPersistentData();
        final BlockPos pos = NBTUtil.func_186861_c(edata.func_74775_l(BLOCKPOS_KEY));
        // The key is removed after reading, so a stored position is used for one opening and not
        // picked up again.
        edata.func_82580_o(BLOCKPOS_KEY);
        final TileEntity te = player.field_70170_p.func_175625_s(pos);
        // The cast expects a TileEntityDock at the stored position.
        return new DockContainer(ContainerMod.CONTAINER_DOCK, id, inv, (TileEntityDock) te);
    }

    private final IInventory dockInventory;

    private DockContainer(ContainerType<DockContainer> type, int id, PlayerInventory inv, TileEntityDock dock) {
        super(type, id);
        dockInventory = new DockInventory(dock);
        int yOffset = 23;
        this.func_75146_a(new Slot(dockInventory, 0, 84, yOffset) {
            @Override
            public boolean func_75214_a(ItemStack item) {
                final Item itemClass = item.func_77973_b();
                return (itemClass instanceof Queue) || (itemClass instanceof Stack);
            }
        });
        yOffset = 59;
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                // Player inventory indices 9 to 35 come after the nine hotbar indices; for
                // example, x = 0, y = 1 is index 18.
                this.func_75146_a(new Slot(inv, 9 + x + y * 9, 12 + x * 18, yOffset));
            }
            yOffset += 18;
        }
        yOffset = 117;
        for (int x = 0; x < 9; ++x) {
            this.func_75146_a(new Slot(inv, x, 12 + x * 18, yOffset));
        }
    }

    public String getName() {
        return I18n.func_135052_a("tile.container.dock");
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }

    @Override
    public void func_75134_a(PlayerEntity playerIn) {
        super.func_75134_a(playerIn);
        // Called after the superclass close handling, on the same player.
        dockInventory.func_174886_c(playerIn);
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        return ItemStack.field_190927_a;
    }

}
