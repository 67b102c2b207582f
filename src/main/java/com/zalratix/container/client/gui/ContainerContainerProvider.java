/*
 * Provides the container-item container for one hand; its type id becomes container_m or
 * container_o.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.inventory.ContainerContainer;

import net.minecraft.util.Hand;

public final class ContainerContainerProvider extends GenericNCP<ContainerContainer> {

  public ContainerContainerProvider(final Hand hand) {
    super("container", hand, ContainerContainer::new);
  }
}
