/*
 * Provides the bank container for one hand; its type id resolves to bank_m or bank_o.
 */
package com.zalratix.container.client.gui;

import com.zalratix.container.inventory.BankContainer;

import net.minecraft.util.Hand;

public final class BankContainerProvider extends GenericNCP<BankContainer> {

  public BankContainerProvider(final Hand hand) {
    super("bank", hand, BankContainer::new);
  }
}
