// Stand-in (stubs/) for the Minecraft server v1_9_R1: a chat component, here its text.
package net.minecraft.server.v1_9_R1;

public class IChatBaseComponent {

	private final String text;

	public IChatBaseComponent(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
