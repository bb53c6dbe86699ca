package com.galrevan.bvz.mobs;

import net.minecraft.server.v1_7_R3.Item;
import net.minecraft.server.v1_7_R3.ItemStack;
import net.minecraft.server.v1_7_R3.MerchantRecipe;
import net.minecraft.server.v1_7_R3.NBTTagCompound;

/**
 * Use the method for the CustomEntityVillager and CustomEntityVillagerTrader to
 * addTrades.
 */
public class NeverEndingMerchantRecipe extends MerchantRecipe {

	/**
	 * Each constructor delegates unchanged; only g() differs from MerchantRecipe.
	 */
	public NeverEndingMerchantRecipe(NBTTagCompound nbttagcompound) {
		super(nbttagcompound);
	}

	public NeverEndingMerchantRecipe(ItemStack itemstack, ItemStack itemstack1) {
		super(itemstack, itemstack1);
	}

	public NeverEndingMerchantRecipe(ItemStack itemstack, Item item) {
		super(itemstack, item);
	}

	public NeverEndingMerchantRecipe(ItemStack itemstack, ItemStack itemstack1, ItemStack itemstack2) {
		super(itemstack, itemstack1, itemstack2);
	}

	// Never reports the trade as used up
	public boolean g() {
        // The trade is never reported as used up, so it stays available however often it is used.
        return false;
    }
}
