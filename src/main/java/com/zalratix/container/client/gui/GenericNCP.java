/*
 * Base provider for screens tied to a hand. The constructor looks up the container type in the
 * registry from the name and the hand. createMenu then builds the container through the supplied
 * four-argument factory, passing that type, the window id, the player inventory and the hand.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.ContainerMod;
import com.zalratix.container.lang.function.IQuadFactory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public abstract class GenericNCP<T extends Container> implements INamedContainerProvider {

  private final ContainerType<T> containerType;
  private final StringTextComponent displayName;
  private final IQuadFactory<ContainerType<T>, Integer, PlayerInventory, Hand, T> factory;
  private final Hand hand;

  private static Registry<ContainerType<?>> getRegistry() {
    return Registry.field_218366_G;
  }

  @SuppressWarnings("unchecked")
  protected GenericNCP(final String name, final Hand hand, final IQuadFactory<ContainerType<T>, Integer, PlayerInventory, Hand, T> factory) {
    // Container type id is "<name>_<first letter of hand>", e.g. "bank_m"
    final String resource = String.format("%s_%c", name, hand.name().toLowerCase().charAt(0));
    // get() on the registry's Optional throws NoSuchElementException when no type has that id, so
    // a subclass name without both _m and _o registrations fails as soon as it is constructed.
    this.containerType = (ContainerType<T>) getRegistry().func_218349_b(new ResourceLocation(ContainerMod.MODID, resource)).get();
    // The title is the literal text "container:" followed by the name, not a translated key.
    this.displayName = new StringTextComponent("container:" + name);

    this.factory = factory;
    this.hand = hand;
  }

  @Override
  public Container createMenu(final int id, final PlayerInventory inv, final PlayerEntity player) {
    return this.factory.create(this.containerType, id, inv, this.hand);
  }

  @Override
  public ITextComponent func_145748_c_() {
    return this.displayName;
  }

}
