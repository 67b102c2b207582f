// Stand-in for Minecraft 1.14.4 (not the real game): an item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item {
  private final Block block;

  public BlockItem(Block block, Item.Properties properties) {
    super(properties);
    this.block = block;
  }

  public Block func_179223_d() { return block; }

  @Override
  public String func_77658_a() { return block.func_149739_a(); }

  /** Places the block where there is air, tells the block who placed it, then uses up one item. */
  public ActionResultType func_195942_a(BlockItemUseContext context) {
    World world = context.func_195991_k();
    BlockPos pos = context.func_195995_a();
    BlockState state = block.func_196258_a(context);
    if (state == null || world.func_180495_p(pos).func_177230_c() != Blocks.AIR) {
      return ActionResultType.FAIL;
    }
    world.func_175656_a(pos, state);
    block.func_180633_a(world, pos, state, context.func_195999_j(), context.func_195996_i());
    context.func_195996_i().func_190918_g(1);
    return ActionResultType.SUCCESS;
  }
}
