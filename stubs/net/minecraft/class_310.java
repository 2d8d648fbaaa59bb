// Stand-in for the game's client; its main opens a container screen, a plain one, then none, drawing each.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_437 field_1755;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void setScreen(class_437 screen) {
		field_1755 = screen;
	}

	public static void main(String[] args) throws InterruptedException {
		class_332 context = new class_332();
		class_1799 stack = new class_1799();
		INSTANCE.setScreen(new class_465<>());
		for (long end = System.currentTimeMillis() + 200; System.currentTimeMillis() < end; Thread.sleep(20)) {
			context.drawGuiTexture("container", 0, 0);
			context.drawItem(stack, 0, 0);
		}
		INSTANCE.setScreen(new class_437());
		context.drawGuiTexture("button", 0, 0);
		context.drawItem(stack, 0, 0);
		INSTANCE.setScreen(null);
		context.drawItem(stack, 0, 0);
	}
}
