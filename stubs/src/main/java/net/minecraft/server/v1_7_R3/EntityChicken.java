/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

public class EntityChicken extends EntityAnimal {
	public EntityChicken(World world) {
		super(world);
		width = 0.3F;
		length = 0.7F;
	}

	@Override
	protected double getDefaultMaxHealth() {
		return 4;
	}

	@Override
	public EntityAgeable createChild(EntityAgeable other) {
		return new EntityChicken(world);
	}
}
