/*
 * Defines a block that holds one container item through its TileEntityDock. Right-clicking sets
 * the player's open container to a DockContainer over that tile entity, then opens screen 0.
 * Breaking the block drops whatever item the dock still holds. Each new block gets a fresh, empty
 * dock from createNewTileEntity.
 */
package com.zalratix.container.containermod.block;

import com.zalratix.container.containermod.ContainerMod;
import com.zalratix.container.containermod.inventory.DockContainer;
import com.zalratix.container.containermod.tileentity.TileEntityDock;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * コンテナ保持用のブロック
 */
public class BlockDock extends Block implements ITileEntityProvider {
    /**
     * The registry id is namespaced under the mod id and the translation key gets the "container."
     * prefix, so a name of "dock" gives container:dock and container.dock, which the game looks up
     * as tile.container.dock.name, the key DockContainer also reads.
     */
    public BlockDock(String name) {
        super(Material.field_151573_f);
        this.setRegistryName(new ResourceLocation(ContainerMod.MODID, name));
        this.func_149663_c("container." + name);
        this.func_149711_c(1.5f);
        this.func_149672_a(SoundType.field_185852_e);
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("id", getRegistryName().toString());
        tag.func_74768_a("x", pos.func_177958_n());
        tag.func_74768_a("y", pos.func_177956_o());
        tag.func_74768_a("z", pos.func_177952_p());
        TileEntityDock tileEntityDock = (TileEntityDock) TileEntity.func_190200_a(world, tag);
        return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntityDock tileEntityDock = (TileEntityDock) worldIn.func_175625_s(pos);
        // With no tile entity at the position, the click is left unhandled.
        if (tileEntityDock == null) {
            return false;
        }
        // The container is assigned before openGui. The x argument carries the hand instead of a
        // coordinate, 1 for the off hand and 0 for the main hand, and y and z stay 0.
        playerIn.field_71070_bA = new DockContainer(tileEntityDock, playerIn.field_71071_by);
        playerIn.openGui(ContainerMod.instance, 0, worldIn, hand == EnumHand.OFF_HAND ? 1 : 0, 0, 0);
        return true;
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // The dock is read before the super call because the base breakBlock removes the tile
        // entity. The item drops at the block's corner coordinates, and an empty stack drops
        // nothing.
        TileEntityDock tileEntityDock = (TileEntityDock) worldIn.func_175625_s(pos);
        if(tileEntityDock != null){
            ItemStack item = tileEntityDock.getContainer();
            if(!item.func_190926_b())
                worldIn.func_72838_d(new EntityItem(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), item));
        }
        super.func_180663_b(worldIn, pos, state);
    }

    /** このブロックがTileEntityを持つことを定義 */
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityDock();
    }
}
