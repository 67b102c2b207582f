// Stand-in for Minecraft 1.14.4 (not the real game): an item kind.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
  private final int maxStackSize;
  private final ItemGroup group;

  public Item(Item.Properties properties) {
    this.maxStackSize = properties.maxStackSize;
    this.group = properties.group;
  }

  public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
    return new ActionResult<>(ActionResultType.PASS, player.func_184586_b(hand));
  }

  public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
  }

  public int getMaxStackSize() { return maxStackSize; }

  public ItemGroup func_77640_w() { return group; }

  public String func_77658_a() {
    ResourceLocation name = getRegistryName();
    return "item." + name.func_110624_b() + "." + name.func_110623_a();
  }

  @Override
  public String toString() { return getRegistryName() == null ? super.toString() : getRegistryName().func_110623_a(); }

  /**
   * The game's Properties also hold damage, rarity and a container item, and setting a stack size
   * there fails for a damageable item; this stub has neither.
   */
  public static class Properties {
    private int maxStackSize = 64;
    private ItemGroup group;

    public Item.Properties func_200917_a(int maxStackSize) {
      this.maxStackSize = maxStackSize;
      return this;
    }

    public Item.Properties func_200916_a(ItemGroup group) {
      this.group = group;
      return this;
    }
  }
}
