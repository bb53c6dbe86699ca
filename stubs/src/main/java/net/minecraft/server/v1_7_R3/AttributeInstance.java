/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

public class AttributeInstance {
	private final IAttribute attribute;
	private double value;

	public AttributeInstance(IAttribute attribute) {
		this.attribute = attribute;
		this.value = attribute.getDefault();
	}

	public double getValue() { return value; }
	public void setValue(double value) { this.value = value; }
}
