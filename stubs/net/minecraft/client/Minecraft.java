// Stand-in for Minecraft 1.14.4 (not the real game): the client. Packets from the server queue up
// here and run on the main thread; a screen renders by listing what it draws.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.World;

public class Minecraft implements Executor {
  private static Minecraft instance;

  public ClientPlayerEntity field_71439_g;
  public World field_71441_e;
  public Screen field_71462_r;
  public NetworkManager networkManager;
  public final FontRenderer field_71466_p = new FontRenderer(this);
  private final TextureManager textureManager = new TextureManager(this);
  /** What the last render drew, one line per call. */
  public final List<String> frame = new ArrayList<>();
  private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

  public Minecraft() { instance = this; }

  public static Minecraft func_71410_x() { return instance; }

  public TextureManager func_110434_K() { return textureManager; }

  public void func_147108_a(Screen screen) {
    field_71462_r = screen;
    if (screen != null) {
      screen.init(this, 427, 240);
    }
  }

  @Override
  public void execute(Runnable task) { tasks.add(task); }

  /** Runs what has arrived, on the calling (main) thread; false when nothing had. */
  public boolean runTasks() {
    boolean ran = false;
    for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
      task.run();
      ran = true;
    }
    return ran;
  }
}
