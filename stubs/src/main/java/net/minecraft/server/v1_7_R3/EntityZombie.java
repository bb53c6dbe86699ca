/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

public class EntityZombie extends EntityMonster {
	private boolean baby;

	public EntityZombie(World world) {
		super(world);
	}

	/** A baby is half the size. */
	public void setBaby(boolean baby) {
		this.baby = baby;
		width = baby ? 0.3F : 0.6F;
		length = baby ? 0.9F : 1.8F;
	}
}
