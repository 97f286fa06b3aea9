/*
 * Base drawable whose paint hook draws nothing unless overridden.
 */
package Gui;

import java.awt.Graphics;

public class GraphicsObject {
	public void paint(Graphics g) {
	}
}
