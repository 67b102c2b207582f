// Stand-in for Minecraft 1.14.4 (not the real game): the start. It loads the mod as Forge does,
// runs a server on its own thread and a client on this one, each with its own world and its own
// copy of the player, and plays the player's typed commands (one per line; "help" lists them).
// An action runs on the client copy, then on the server copy; then what changed reaches the
// client. With "remote" the client is one joined to a dedicated server: the server's start is not
// posted in this process, so ContainerMod.INSTANCE.server stays unset.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class Main {
  private static final String HELP = String.join("\n",
      "give ITEM [COUNT] [NBT]        select SLOT (0-8)           swap (main and off hand)",
      "use [main|off]                 place X Y Z [main|off]      useblock X Y Z [main|off]",
      "break X Y Z                    click SLOT [BUTTON] [TYPE]  (BUTTON 0 left, 1 right; TYPE pickup or quick_move)",
      "press LABEL                    close                       pickup [ITEM [COUNT] [NBT]] (else what lies on the ground)",
      "hopper insert X Y Z ITEM [COUNT] [NBT]                     hopper extract X Y Z [COUNT]",
      "reload X Y Z (save the block entity and load it again)",
      "inv  menu  screen  ground  tab  block X Y Z  item [main|off|SLOT]  tooltip [main|off|SLOT]  help  quit");

  private final boolean remote;
  private final PrintStream out;
  private Minecraft mc;
  private MinecraftServer server;
  private ServerPlayerEntity serverPlayer;

  public Main(boolean remote, PrintStream out) {
    this.remote = remote;
    this.out = out;
  }

  /**
   * The game's main parses launcher options and runs its window loop; this one only looks for a
   * remote argument and then feeds input lines to command.
   */
  public static void main(String[] args) throws Exception {
    Main game = new Main(Arrays.asList(args).contains("remote"), System.out);
    game.start();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
      System.out.println("> " + line);
      game.command(line);
    }
  }

  public void start() throws Exception {
    ModLoader.load(Dist.CLIENT);
    List<String> namespaces = new ArrayList<>(ModLoader.getModIds());
    namespaces.add(0, "minecraft");
    I18n.load(namespaces);
    UUID uuid = UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8));
    mc = new Minecraft();
    World serverWorld = new World(false, sound -> mc.execute(() -> out.println("sound: " + sound)));
    server = new MinecraftServer(serverWorld, e -> mc.execute(() -> out.println("Server error: " + e)));
    serverPlayer = new ServerPlayerEntity(serverWorld, "Player", uuid);
    serverPlayer.field_71135_a = new ServerPlayNetHandler(new NetworkManager(mc, null));
    server.setPlayer(serverPlayer);
    mc.field_71441_e = new World(true, sound -> out.println("sound: " + sound));
    mc.field_71439_g = new ClientPlayerEntity(mc.field_71441_e, "Player", uuid);
    mc.networkManager = new NetworkManager(server::func_213165_a, serverPlayer);
    server.start();
    if (!remote) {
      onServer(() -> ModLoader.serverStarting(server));
    }
    sync();
    out.println("Mods " + ModLoader.getModIds() + " loaded" + (remote ? ", joined to a remote server" : "") + ". Type help for the commands.");
  }

  /** Runs on the server thread and waits for it. */
  private <V> V onServer(Callable<V> action) throws Exception {
    FutureTask<V> task = new FutureTask<>(action);
    server.func_213165_a(task);
    try {
      return task.get();
    } catch (ExecutionException e) {
      throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
  }

  private void onServer(Runnable action) throws Exception {
    onServer(() -> {
      action.run();
      return null;
    });
  }

  /** Until neither side has anything left to send. */
  private void sync() throws Exception {
    do {
      // The game ticks its server about twenty times a second on its own; here it ticks only
      // inside sync, so nothing happens between commands.
      onServer(server::tick);
    } while (mc.runTasks());
  }

  public void command(String line) {
    String[] a = line.trim().split("\\s+", 2);
    String rest = a.length > 1 ? a[1] : "";
    try {
      run(a[0].toLowerCase(), rest.isEmpty() ? new String[0] : rest.split("\\s+"), rest);
    } catch (IllegalArgumentException e) {
      out.println(e.getMessage());
    } catch (Exception e) {
      out.println("Error: " + e);
    }
  }

  private void run(String cmd, String[] args, String rest) throws Exception {
    ClientPlayerEntity player = mc.field_71439_g;
    switch (cmd) {
      case "": return;
      case "help": out.println(HELP); return;
      case "give": {
        ItemStack stack = stack(args, 0);
        String name = stack.func_200301_q().getString();
        int count = stack.func_190916_E();
        onServer(() -> serverPlayer.field_71071_by.func_70441_a(stack));
        sync();
        out.println("Gave " + count + " " + name + (stack.func_190926_b() ? "" : " (" + stack.func_190916_E() + " did not fit)"));
        return;
      }
      case "select": {
        int slot = number(args, 0, -1);
        if (slot < 0 || slot > 8) {
          throw new IllegalArgumentException("The hotbar slot is 0 to 8");
        }
        // In the game the client sends the new slot and the server checks the 0 to 8 range itself;
        // here both copies are set directly after the client-side check.
        player.field_71071_by.field_70461_c = slot;
        onServer(() -> serverPlayer.field_71071_by.field_70461_c = slot);
        out.println("Holding " + player.func_184586_b(Hand.MAIN_HAND));
        return;
      }
      case "swap": {
        // In the game the client only asks, and the server swaps and sends the result back; here
        // both copies swap at once.
        swapHands(player);
        onServer(() -> swapHands(serverPlayer));
        sync();
        out.println("Main hand " + player.func_184586_b(Hand.MAIN_HAND) + ", off hand " + player.func_184586_b(Hand.OFF_HAND));
        return;
      }
      case "use": {
        Hand hand = hand(args, 0);
        ItemStack held = player.func_184586_b(hand);
        if (held.func_190926_b()) {
          throw new IllegalArgumentException("Nothing in that hand");
        }
        Container before = player.field_71070_bA;
        ActionResultType result = held.func_77973_b().func_77659_a(mc.field_71441_e, player, hand).func_188397_a();
        onServer(() -> serverPlayer.func_184586_b(hand).func_77973_b().func_77659_a(serverPlayer.field_70170_p, serverPlayer, hand));
        sync();
        out.println("Used " + held.func_200301_q().getString() + ": " + result);
        opened(before);
        return;
      }
      case "place": {
        BlockPos pos = pos(args, 0);
        Hand hand = hand(args, 3);
        if (!(player.func_184586_b(hand).func_77973_b() instanceof BlockItem)) {
          throw new IllegalArgumentException(player.func_184586_b(hand).func_200301_q().getString() + " does not place a block");
        }
        place(mc.field_71441_e, player, hand, pos);
        ActionResultType result = onServer(() -> place(serverPlayer.field_70170_p, serverPlayer, hand, pos));
        sync();
        out.println(result == ActionResultType.SUCCESS ? "Placed " + mc.field_71441_e.func_180495_p(pos) + " at " + pos : "Cannot place a block at " + pos);
        return;
      }
      case "useblock": {
        BlockPos pos = pos(args, 0);
        Hand hand = hand(args, 3);
        Container before = player.field_71070_bA;
        boolean used = activate(mc.field_71441_e, player, hand, pos);
        used |= onServer(() -> activate(serverPlayer.field_70170_p, serverPlayer, hand, pos));
        sync();
        out.println(used ? "Used " + mc.field_71441_e.func_180495_p(pos) + " at " + pos : "Nothing to use at " + pos);
        opened(before);
        return;
      }
      case "break": {
        BlockPos pos = pos(args, 0);
        if (mc.field_71441_e.func_180495_p(pos).func_177230_c() == Blocks.AIR) {
          throw new IllegalArgumentException("There is no block at " + pos);
        }
        mc.field_71441_e.func_217377_a(pos, false);
        List<String> drops = onServer(() -> {
          World world = serverPlayer.field_70170_p;
          BlockState state = world.func_180495_p(pos);
          TileEntity te = world.func_175625_s(pos);
          int had = world.getEntities().size();
          world.func_217377_a(pos, false);
          state.func_177230_c().func_180657_a(world, serverPlayer, pos, state, te, serverPlayer.func_184586_b(Hand.MAIN_HAND).func_77946_l());
          List<String> dropped = new ArrayList<>();
          world.getEntities().subList(had, world.getEntities().size()).forEach(e -> dropped.add(((ItemEntity) e).func_92059_d().toString()));
          return dropped;
        });
        sync();
        out.println("Broke the block at " + pos + (drops.isEmpty() ? "; nothing dropped" : "; dropped:"));
        drops.forEach(drop -> out.println("  " + drop));
        return;
      }
      case "click": {
        Container menu = openMenu();
        int slot = number(args, 0, 0);
        int button = args.length > 1 ? number(args, 1, 0) : 0;
        ClickType type = args.length > 2 ? ClickType.valueOf(args[2].toUpperCase()) : ClickType.PICKUP;
        int windowId = menu.field_75152_c;
        menu.func_184996_a(slot, button, type, player);
        onServer(() -> {
          Container open = serverPlayer.field_71070_bA;
          // The game also drops a click whose window id differs, but it further compares the
          // client's predicted stack and resends the menu on a mismatch; that check is not made
          // here.
          if (open != null && open.field_75152_c == windowId) {
            open.func_184996_a(slot, button, type, serverPlayer);
          }
        });
        sync();
        boolean inside = slot >= 0 && slot < menu.field_75151_b.size();
        out.println((inside ? "Slot " + slot + ": " + menu.func_75139_a(slot).func_75211_c() + "; " : "Clicked outside the slots; ")
            + "cursor: " + player.field_71071_by.func_70445_o());
        return;
      }
      case "press": {
        Screen screen = mc.field_71462_r;
        Button button = screen == null ? null : screen.getButtons().stream().filter(b -> b.getMessage().equalsIgnoreCase(rest)).findFirst().orElse(null);
        if (button == null) {
          throw new IllegalArgumentException("No button \"" + rest + "\" on the screen");
        }
        button.onPress();
        sync();
        out.println("Pressed " + button.getMessage());
        return;
      }
      case "close": {
        openMenu();
        player.func_71053_j();
        mc.func_147108_a(null);
        onServer(serverPlayer::func_71053_j);
        sync();
        out.println("Closed the screen");
        return;
      }
      case "pickup": {
        ItemStack spawned = args.length > 0 ? stack(args, 0) : ItemStack.field_190927_a;
        List<String> picked = onServer(() -> pickup(spawned));
        sync();
        if (picked.isEmpty()) {
          out.println("Nothing to pick up");
        }
        picked.forEach(out::println);
        return;
      }
      case "hopper": {
        if (args.length < 4) {
          throw new IllegalArgumentException("hopper insert X Y Z ITEM [COUNT] [NBT] | hopper extract X Y Z [COUNT]");
        }
        BlockPos pos = pos(args, 1);
        boolean insert = args[0].equalsIgnoreCase("insert");
        ItemStack stack = insert ? stack(args, 4) : ItemStack.field_190927_a;
        int amount = insert ? 0 : (args.length > 4 ? number(args, 4, 1) : 1);
        String result = onServer(() -> hopper(pos, insert, stack, amount));
        sync();
        out.println(result);
        return;
      }
      case "reload": {
        BlockPos pos = pos(args, 0);
        String result = onServer(() -> {
          World world = serverPlayer.field_70170_p;
          TileEntity te = world.func_175625_s(pos);
          if (te == null) {
            return "No block entity at " + pos;
          }
          CompoundNBT saved = te.func_189515_b(new CompoundNBT());
          BlockState state = world.func_180495_p(pos);
          // The game rebuilds a loaded block entity from the id stored in the NBT; here it comes
          // from the block's createTileEntity instead.
          TileEntity loaded = state.func_177230_c().createTileEntity(state, world);
          loaded.func_145839_a(saved);
          world.func_175690_a(pos, loaded);
          return "Saved the block entity at " + pos + " (" + saved.toString().length() + " characters of NBT) and loaded it again";
        });
        sync();
        out.println(result);
        return;
      }
      case "inv": {
        PlayerInventory inv = player.field_71071_by;
        out.println("Selected hotbar slot " + inv.field_70461_c + "; cursor: " + inv.func_70445_o());
        for (int i = 0; i < inv.func_70302_i_(); i++) {
          if (!inv.func_70301_a(i).func_190926_b()) {
            out.println("  " + (i == PlayerInventory.OFF_HAND ? "off hand" : i < 9 ? "hotbar " + i : "slot " + i) + ": " + inv.func_70301_a(i));
          }
        }
        return;
      }
      case "menu": {
        Container menu = openMenu();
        out.println("Menu " + menu.func_216957_a().getRegistryName() + " #" + menu.field_75152_c + ", " + menu.field_75151_b.size() + " slots");
        menu.field_75151_b.stream().filter(s -> !s.func_75211_c().func_190926_b()).forEach(s -> out.println("  slot " + s.field_75222_d + ": " + s.func_75211_c()));
        return;
      }
      case "screen": {
        Screen screen = mc.field_71462_r;
        if (screen == null) {
          throw new IllegalArgumentException("No screen is open");
        }
        mc.frame.clear();
        // Rendered once, with the mouse at 0,0 and no partial tick, whereas the game renders every
        // frame at the pointer's position.
        screen.render(0, 0, 0);
        out.println("Screen \"" + screen.getTitle().getString() + "\" (" + screen.getClass().getSimpleName() + ")");
        mc.frame.forEach(line -> out.println("  " + line));
        return;
      }
      case "ground": {
        List<String> items = onServer(() -> {
          List<String> list = new ArrayList<>();
          serverPlayer.field_70170_p.getEntities().forEach(e -> list.add("  " + ((ItemEntity) e).func_92059_d()));
          return list;
        });
        out.println(items.isEmpty() ? "Nothing on the ground" : "On the ground:");
        items.forEach(out::println);
        return;
      }
      case "tab": {
        for (ItemGroup group : ItemGroup.GROUPS) {
          NonNullList<ItemStack> items = NonNullList.func_191196_a();
          group.func_78018_a(items);
          out.println("Tab " + I18n.func_135052_a(group.func_200300_c()) + ", icon " + group.func_151244_d().func_200301_q().getString() + ":");
          items.forEach(stack -> out.println("  " + stack.func_200301_q().getString() + " (" + stack.func_77973_b().getRegistryName() + ")"));
        }
        return;
      }
      case "block": {
        BlockPos pos = pos(args, 0);
        out.println(pos + ": " + mc.field_71441_e.func_180495_p(pos));
        TileEntity te = mc.field_71441_e.func_175625_s(pos);
        if (te instanceof IInventory) {
          IInventory inv = (IInventory) te;
          out.println("  " + inv.func_70302_i_() + " slots");
          for (int i = 0; i < inv.func_70302_i_(); i++) {
            if (!inv.func_70301_a(i).func_190926_b()) {
              out.println("  slot " + i + ": " + inv.func_70301_a(i));
            }
          }
        }
        return;
      }
      case "item": {
        ItemStack stack = held(player, args);
        out.println(stack + (stack.func_77942_o() ? " " + stack.func_77978_p() : ""));
        return;
      }
      case "tooltip": {
        ItemStack stack = held(player, args);
        List<ITextComponent> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, mc.field_71441_e, lines, ITooltipFlag.TooltipFlags.NORMAL);
        out.println(stack.func_200301_q().getString());
        lines.forEach(text -> out.println("  " + text.getString()));
        return;
      }
      default:
        throw new IllegalArgumentException("Unknown command: " + cmd + " (type help)");
    }
  }

  private void opened(Container before) {
    Container menu = mc.field_71439_g.field_71070_bA;
    if (menu != null && menu != before) {
      out.println("Opened \"" + mc.field_71462_r.getTitle().getString() + "\" (menu " + menu.func_216957_a().getRegistryName() + ", " + menu.field_75151_b.size() + " slots)");
    }
  }

  private Container openMenu() {
    if (mc.field_71439_g.field_71070_bA == null) {
      throw new IllegalArgumentException("No screen is open");
    }
    return mc.field_71439_g.field_71070_bA;
  }

  private static void swapHands(PlayerEntity player) {
    PlayerInventory inv = player.field_71071_by;
    ItemStack main = inv.func_70448_g();
    inv.func_70299_a(inv.field_70461_c, inv.func_70301_a(PlayerInventory.OFF_HAND));
    inv.func_70299_a(PlayerInventory.OFF_HAND, main);
  }

  private static ActionResultType place(World world, PlayerEntity player, Hand hand, BlockPos pos) {
    ItemStack held = player.func_184586_b(hand);
    return ((BlockItem) held.func_77973_b()).func_195942_a(new BlockItemUseContext(world, player, held, pos));
  }

  private static boolean activate(World world, PlayerEntity player, Hand hand, BlockPos pos) {
    BlockState state = world.func_180495_p(pos);
    return state.func_177230_c().func_220051_a(state, world, pos, player, hand, new BlockRayTraceResult(pos, Direction.UP));
  }

  /** The player touches the new item entity, or else every one on the ground. */
  private List<String> pickup(ItemStack spawned) {
    World world = serverPlayer.field_70170_p;
    if (!spawned.func_190926_b()) {
      world.func_217376_c(new ItemEntity(world, serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, spawned));
    }
    List<String> picked = new ArrayList<>();
    List<Entity> touched = new ArrayList<>(world.getEntities());
    for (Entity entity : spawned.func_190926_b() ? touched : touched.subList(touched.size() - 1, touched.size())) {
      ItemStack stack = ((ItemEntity) entity).func_92059_d();
      String what = stack.toString();
      // The event's cancellation and result are not read, and no pickup delay applies; in the game
      // a canceled event stops the pickup and an ALLOW result counts it as picked up.
      MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(serverPlayer, (ItemEntity) entity));
      if (stack.func_190916_E() > 0) {
        serverPlayer.field_71071_by.func_70441_a(stack);
      }
      if (stack.func_190926_b()) {
        world.getEntities().remove(entity);
        picked.add("Picked up " + what);
      } else {
        picked.add("No room for " + stack);
      }
    }
    return picked;
  }

  private String hopper(BlockPos pos, boolean insert, ItemStack stack, int amount) {
    TileEntity te = serverPlayer.field_70170_p.func_175625_s(pos);
    IItemHandler handler = te == null ? null : te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
    if (handler == null) {
      return "No block at " + pos + " takes or gives items";
    }
    if (insert) {
      int count = stack.func_190916_E();
      ItemStack left = stack;
      for (int slot = 0; slot < handler.getSlots() && !left.func_190926_b(); slot++) {
        left = handler.insertItem(slot, left, false);
      }
      return "Inserted " + (count - left.func_190916_E()) + " of " + count + " " + stack.func_200301_q().getString();
    }
    for (int slot = 0; slot < handler.getSlots(); slot++) {
      ItemStack taken = handler.extractItem(slot, amount, false);
      if (!taken.func_190926_b()) {
        return "Extracted " + taken + " from slot " + slot;
      }
    }
    return "Nothing to extract at " + pos;
  }

  private static ItemStack stack(String[] args, int index) {
    if (args.length <= index) {
      throw new IllegalArgumentException("Which item?");
    }
    Item item = Registry.ITEM.func_218349_b(new ResourceLocation(args[index].toLowerCase())).orElse(Items.AIR);
    if (item == Items.AIR) {
      throw new IllegalArgumentException("Unknown item: " + args[index]);
    }
    ItemStack stack = new ItemStack(item, args.length > index + 1 ? number(args, index + 1, 1) : 1);
    if (args.length > index + 2) {
      stack.func_77982_d(JsonToNBT.func_180713_a(String.join(" ", Arrays.copyOfRange(args, index + 2, args.length))));
    }
    return stack;
  }

  private static int number(String[] args, int index, int otherwise) {
    if (args.length <= index) {
      return otherwise;
    }
    try {
      return Integer.parseInt(args[index]);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("Not a number: " + args[index]);
    }
  }

  private static BlockPos pos(String[] args, int index) {
    if (args.length < index + 3) {
      throw new IllegalArgumentException("Give a position: X Y Z");
    }
    return new BlockPos(number(args, index, 0), number(args, index + 1, 0), number(args, index + 2, 0));
  }

  private static Hand hand(String[] args, int index) {
    return args.length > index && args[index].equalsIgnoreCase("off") ? Hand.OFF_HAND : Hand.MAIN_HAND;
  }

  private static ItemStack held(PlayerEntity player, String[] args) {
    if (args.length > 0 && args[0].matches("\\d+")) {
      return player.field_71071_by.func_70301_a(number(args, 0, 0));
    }
    return player.func_184586_b(hand(args, 0));
  }
}
