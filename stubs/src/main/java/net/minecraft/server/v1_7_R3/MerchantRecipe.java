/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

/** A trade: one or two stacks bought for one sold; g() tells that it is used up (after 7 uses). */
public class MerchantRecipe {
	private ItemStack buyingItem1;
	private ItemStack buyingItem2;
	private ItemStack sellingItem;
	private int uses;

	public MerchantRecipe(NBTTagCompound tag) {
		this((ItemStack) tag.get("buy"), (ItemStack) tag.get("buyB"), (ItemStack) tag.get("sell"));
	}

	public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
		this.buyingItem1 = buy1;
		this.buyingItem2 = buy2;
		this.sellingItem = sell;
	}

	public MerchantRecipe(ItemStack buy, ItemStack sell) {
		this(buy, null, sell);
	}

	public MerchantRecipe(ItemStack buy, Item sell) {
		this(buy, new ItemStack(sell));
	}

	public ItemStack getBuyItem1() { return buyingItem1; }
	public ItemStack getBuyItem2() { return buyingItem2; }
	public ItemStack getBuyItem3() { return sellingItem; }

	public void f() {
		uses++;
	}

	public boolean g() {
		return uses >= 7;
	}
}
