/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

/** A villager: its trades stay in field bu; a(EntityHuman) is a right-click, true when it opens its trades. */
public class EntityVillager extends EntityAgeable {
	private MerchantRecipeList bu;
	private final int profession;

	public EntityVillager(World world) {
		this(world, 0);
	}

	public EntityVillager(World world, int profession) {
		super(world);
		this.profession = profession;
	}

	public boolean a(EntityHuman human) {
		return isAlive();
	}

	/** The sound it makes when idle. */
	public String t() {
		return "mob.villager.idle";
	}

	/** The trades its window shows; a villager without any gets an empty list. */
	public MerchantRecipeList getOffers(EntityHuman human) {
		if (bu == null) bu = new MerchantRecipeList();
		return bu;
	}

	@Override
	public EntityAgeable createChild(EntityAgeable other) {
		return new EntityVillager(world);
	}
}
